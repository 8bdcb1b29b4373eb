/*
 * On each timer run it posts an empty message 22 to MonitorActivity's messageHandler, which moves
 * the work onto the handler's thread.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import java.util.TimerTask;

class MonitorHeartbeatTask extends TimerTask
{
    final MonitorActivity activity;
    
    MonitorHeartbeatTask(MonitorActivity monitorActivity) {
        this.activity = monitorActivity;
    }
    
    @Override
    public void run() {
        activity.messageHandler.sendEmptyMessage(22);
    }
}
