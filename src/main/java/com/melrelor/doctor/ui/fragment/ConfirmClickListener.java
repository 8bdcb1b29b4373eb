/*
 * Handles the logout dialog's confirm button: it dispatches a stop event through the shared event
 * dispatcher and then closes the dialog.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.event.EventDispatcher;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class ConfirmClickListener implements View.OnClickListener {
    final MineFragment fragment;

    final CustomDialogHelper dialog;

    ConfirmClickListener(MineFragment fragment, CustomDialogHelper dialog){
        this.fragment=fragment;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // The stop event is sent before the dialog is closed.
        EventDispatcher.getInstance().dispatchStop();
        dialog.dismissDialog();
    }
    
}
