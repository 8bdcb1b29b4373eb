/*
 * Runs on a worker thread to test whether the package named by the literal is installed, stores
 * the answer in Constants.sessionFlag, and posts it to the fragment's handler as message 2.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;

class AlipayCheckRunnable implements Runnable {
    final BuyServiceFragment fragment;

    AlipayCheckRunnable(BuyServiceFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void run() {
        boolean isExist = AppContext.getInstance().isPackageInstalled("com.eg.android.AlipayGphone");
        Message msg = new Message();
        msg.what = 2;
        Constants.sessionFlag = isExist;
        msg.obj = isExist;
        this.fragment.handler.sendMessage(msg);
    }
}
