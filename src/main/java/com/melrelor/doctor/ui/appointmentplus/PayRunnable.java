/*
 * Runs the Alipay SDK payment on the thread started by BuyServiceFragment.pay, using the stored
 * alipaySdkParam, then sends the returned result string to payResultHandler as what 1.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final BuyServiceFragment owner;

    PayRunnable(BuyServiceFragment buyServiceFragment) {
        this.owner = buyServiceFragment;
    }

    public void run() {
        PayTask alipay = new PayTask(
                owner.activity);
        String result = alipay.pay(owner.alipaySdkParam);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.payResultHandler.sendMessage(msg);
    }
}
