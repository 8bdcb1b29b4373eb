/*
 * Click handler that dismisses the CustomDialogHelper given at construction; it neither finishes
 * the MonitorActivity nor changes its state.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class MonitorCloseClickListener implements android.view.View.OnClickListener
{
    
    final MonitorActivity activity;
    
    final CustomDialogHelper dialog;
    
    MonitorCloseClickListener(MonitorActivity monitorActivity, CustomDialogHelper confirmDialog) {
        this.activity = monitorActivity;
        this.dialog = confirmDialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
