/*
 * Runnable that calls b() on a new com.alipay.sdk.app.d for the activity and posts the boolean
 * result as message 2 to payHandler.
 */
package com.melrelor.doctor.ui;

import android.os.Message;

class PayCheckRunnable implements Runnable {
    final PayDemoActivity activity;
    PayCheckRunnable(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.alipay.sdk.app.d payTask = new com.alipay.sdk.app.d(this.activity);
        boolean isExist = payTask.b();
        Message msg = new Message();
        msg.what = 2;
        msg.obj = isExist;
        this.activity.payHandler.sendMessage(msg);
    }
}
