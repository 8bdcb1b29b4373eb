/*
 * Calls the Alipay SDK's PayTask.pay with the fragment's alipaySdkParam on a worker thread. The
 * result string is posted as message 1 to payHandler.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Message;

class PayRunnable implements Runnable {
    final BuyServiceFragment fragment;

    PayRunnable(BuyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String result = new com.alipay.sdk.app.PayTask(fragment.activity).pay(fragment.alipaySdkParam);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.payHandler.sendMessage (msg);
    }
}
