/*
 * Checks on a background thread whether the Alipay package is installed, then hands the answer
 * back to EquipAppointFragment through its handler, where PayResultHandler case 2 picks it up.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;

class AlipayCheckRunnable implements Runnable {

    final EquipAppointFragment owner;

    AlipayCheckRunnable(EquipAppointFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        AppContext context = AppContext.getInstance();
        boolean sessionFlag = context.isPackageInstalled("com.eg.android.AlipayGphone");
        Message msg = new Message();
        msg.what = 2;
        // The answer is cached here so that a later submit click in EquipAppointFragment.onClick
        // skips this check once the package has been found.
        AppState.sessionFlag = sessionFlag;
        msg.obj = sessionFlag;
        owner.handler.sendMessage(msg);
    }

}
