/*
 * Drives the blinking of the list activity's search-state view: message 0 clears its selected
 * state, and message 1 flips it and advances a counter that wraps every three ticks.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Handler;
import android.os.Message;

class BluetoothListHandler extends Handler
{
    
    final BluetoothListActivity activity;
    
    int tickCount = 0;
    
    BluetoothListHandler(BluetoothListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.searchStateView.setSelected(false);
                break;
            case 1:
                activity.searchStateView.setSelected(activity.searchStateView.isSelected() == true ? false : true);
                tickCount++;
                // The counter cycles 0, 1, 2, 0 across successive toggles.
                if (tickCount >= 3) {
                    tickCount = 0;
                }
                
                break;
        }
        super.handleMessage(msg);
    }
    
}
