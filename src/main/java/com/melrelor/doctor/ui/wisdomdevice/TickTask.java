/*
 * Timer task that sends empty message 1 to WisdomMonitorFragment's handler on every run, moving
 * each tick onto that handler's thread.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final WisdomMonitorFragment fragment;

    TickTask(WisdomMonitorFragment wisdomMonitorFragment) {
        this.fragment = wisdomMonitorFragment;
    }

    @Override
    public void run() {
        this.fragment.handler.sendEmptyMessage(1);
    }
}
