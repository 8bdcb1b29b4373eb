/*
 * Runs off the main thread to check whether the Alipay client is installed, caches the answer in
 * Constants.sessionFlag and posts it as message 2 to the fragment's PayHandler, which continues
 * the order flow.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;

class AlipayCheckRunnable implements Runnable {
    final BuyServiceFragment fragment;

    AlipayCheckRunnable(BuyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        boolean isExist = AppContext.getInstance ().isPackageInstalled ("com.eg.android.AlipayGphone");
        Message msg = new Message();
        msg.what = 2;
        Constants.sessionFlag = isExist;
        msg.obj = isExist;
        fragment.payHandler.sendMessage (msg);
    }
}
