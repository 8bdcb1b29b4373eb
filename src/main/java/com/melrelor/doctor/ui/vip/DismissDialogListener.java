/*
 * Closes the dialog it was given; ActivityMyVipService attaches it to the dialog's single button,
 * so that button cancels without sending any request.
 */
package com.melrelor.doctor.ui.vip;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class DismissDialogListener implements View.OnClickListener {
    final ActivityMyVipService activity;
    final CustomDialogHelper dialog;

    DismissDialogListener(ActivityMyVipService activity, CustomDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
