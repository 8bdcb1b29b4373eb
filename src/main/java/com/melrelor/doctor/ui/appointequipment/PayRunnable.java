/*
 * Calls pay on the Alipay SDK object with the fragment's payParams on a background thread. It
 * posts the returned string to the fragment's handler as message 1, where PayResultHandler reads
 * its status.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Message;

class PayRunnable implements Runnable {

    final EquipAppointFragment owner;

    PayRunnable(EquipAppointFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        // 构造支付对象
        com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d(
                owner.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(owner.payParams);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.handler.sendMessage(msg);
    }

}
