/*
 * Timer task whose run resets the static MainActivity.exitPending flag to false, on the timer's
 * own thread.
 */
package com.melrelor.doctor.ui;

import java.util.TimerTask;

class ClearFlagTask extends TimerTask {
    final MainActivity activity;

    ClearFlagTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.exitPending = false;
    }
}
