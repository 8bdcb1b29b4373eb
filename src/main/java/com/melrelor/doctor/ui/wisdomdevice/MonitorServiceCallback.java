/*
 * Passes BluetoothService callbacks to MonitorActivity's messageHandler. Each call wraps its
 * string in a Bundle and sends it as a message: info text goes under "infor" with what 10, and
 * status text goes under "status" with what 11. The handler can then update the UI on its own
 * thread.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Bundle;
import android.os.Message;

import com.melrelor.doctor.service.BluetoothService.Callback;

class MonitorServiceCallback implements Callback
{
    final MonitorActivity activity;
    
    MonitorServiceCallback(MonitorActivity monitorActivity) {
        this.activity = monitorActivity;
    }
    
    @Override
    public void dispInfor(String str) {
        
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.clear();
        bundle.putString("infor", str);
        msg.setData(bundle);
        msg.what = 10;
        activity.messageHandler.sendMessage(msg);
    }
    
    @Override
    public void dispServiceStatus(String str) {
        
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.clear();
        bundle.putString("status", str);
        msg.setData(bundle);
        msg.what = 11;
        activity.messageHandler.sendMessage(msg);
    }
    
}
