/*
 * Runs the Alipay payment call off the UI thread with the fragment's payParam. It hands the
 * returned string to payHandler as message 1, where PayResultHandler reads its result status.
 */
package com.melrelor.doctor.ui.vip;

import android.os.Message;

import com.alipay.sdk.app.d;

class AlipayPayRunnable implements Runnable {
    final VipBuyServiceFragment fragment;

    AlipayPayRunnable(VipBuyServiceFragment vipBuyServiceFragment) {
        this.fragment = vipBuyServiceFragment;
    }

    @Override
    public void run() {
        // 构造支付对象
        d alipay = new d(fragment.activity);
        // 调用支付宝接口，获取支付结果
        String result = alipay.pay(fragment.payParam);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.payHandler.sendMessage(msg);
    }
}
