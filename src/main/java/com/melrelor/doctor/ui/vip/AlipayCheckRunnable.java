/*
 * Checks on a worker thread whether the Alipay app package is installed. It caches the answer in
 * AppState.sessionFlag and posts it to the fragment's payHandler as message 2, which
 * PayResultHandler acts on.
 */
package com.melrelor.doctor.ui.vip;

import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;

class AlipayCheckRunnable implements Runnable {
    final VipBuyServiceFragment fragment;

    AlipayCheckRunnable(VipBuyServiceFragment vipBuyServiceFragment) {
        this.fragment = vipBuyServiceFragment;
    }

    @Override
    public void run() {
        boolean isExist = AppContext.getInstance().isPackageInstalled("com.eg.android.AlipayGphone");
        Message msg = new Message();
        msg.what = 2;
        // The flag is stored before the message is sent. After one positive check, later taps on
        // the submit button skip this check.
        AppState.sessionFlag = isExist;
        msg.obj = isExist;
        fragment.payHandler.sendMessage(msg);
    }
}
