/*
 * Exit handler for MonitorActivity: while its recording flag is set it shows a dialog asking the
 * user to finish the fetal heart check first, and otherwise it finishes the activity.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

class MonitorExitClickListener implements android.view.View.OnClickListener
{
    final MonitorActivity activity;
    
    MonitorExitClickListener(MonitorActivity monitorActivity) {
        this.activity = monitorActivity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.recording) {
            activity.showConfirmDialog("正在进行胎心检测，请先完成检测再退出");
        } else {
            activity.finish();
        }
        
    }
}
