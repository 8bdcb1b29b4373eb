/*
 * Cancel button handler for a dialog on the health file list; it only dismisses the dialog it was
 * given and leaves the list untouched.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.app.Dialog;
import android.view.View;

/**
 * listen to dismiss dialog click
 */
class DismissDialogListener implements View.OnClickListener {
    final HealthFilesListActivity activity;
    final Dialog dialog;

    DismissDialogListener(HealthFilesListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
