/*
 * Passes the fragment's payParam to the Alipay PayTask on a worker thread, then posts the returned
 * result string to the fragment's handler as message 1, where PayResultHandler parses it.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final BuyServiceFragment fragment;

    AlipayPayRunnable(BuyServiceFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.fragment.activity);
        String result = alipay.pay(this.fragment.payParam);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.fragment.handler.sendMessage(msg);
    }
}
