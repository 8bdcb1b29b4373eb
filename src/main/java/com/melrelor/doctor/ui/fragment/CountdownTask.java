/*
 * Runs on the Timer's background thread. Each run decrements RegisterFragment's countdown and
 * posts the new value as a 0x112 message, so that CountdownHandler updates the button on its own
 * thread.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CountdownResponseHandler owner;

    CountdownTask(CountdownResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void run() {
        Message msg = owner.owner.handler.obtainMessage();
        owner.owner.countdown--;
        msg.arg1 = owner.owner.countdown;
        msg.what = 0x112;
        msg.sendToTarget();
    }
}
