/*
 * Runnable that passes payInfo to pay on a new com.alipay.sdk.app.d and posts the returned string
 * to payHandler as message 1.
 */
package com.melrelor.doctor.ui;

import android.os.Message;

class PayRunnable implements Runnable {
    final PayDemoActivity activity;

    final String payInfo;

    PayRunnable(PayDemoActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d(this.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        // PayResultHandler casts obj to String for what 1.
        msg.what = 1;
        msg.obj = result;
        this.activity.payHandler.sendMessage(msg);
    }
}
