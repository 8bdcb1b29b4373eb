/*
 * Checks on a background thread whether the Alipay client package is installed, caches the answer
 * in Constants.sessionFlag and reports it to the fragment's payResultHandler as message what 2.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;

class AlipayCheckRunnable implements Runnable {
    final BuyServiceFragment owner;

    AlipayCheckRunnable(BuyServiceFragment buyServiceFragment) {
        this.owner = buyServiceFragment;
    }

    public void run() {
        boolean sessionFlag = AppContext.getInstance().isPackageInstalled("com.eg.android.AlipayGphone");
        Message msg = new Message();
        msg.what = 2;
        // Once this is true, later submit clicks skip the check entirely.
        Constants.sessionFlag = sessionFlag;
        msg.obj = sessionFlag ? true : false;
        owner.payResultHandler.sendMessage(msg);
    }
}
