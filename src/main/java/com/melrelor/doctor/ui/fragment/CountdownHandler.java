/*
 * Applies timer ticks to RegisterFragment on the thread whose looper this handler was built on. A
 * 0x112 message writes the remaining seconds onto getCodeButton, and at zero or below it stops the
 * timer and restores the button; every message also dismisses the progress dialog.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final RegisterFragment owner;

    CountdownHandler(RegisterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x112:
                owner.dismissProgressDialog();
                int time = msg.arg1;
                owner.getCodeButton.setText(String.valueOf(time) + "");
                if (time <= 0) {
                    owner.timer.cancel();
                    owner.resetCodeButton();
                }
                break;
            default:
                owner.dismissProgressDialog();
                break;
        }
    }
}
