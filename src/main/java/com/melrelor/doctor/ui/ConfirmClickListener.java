/*
 * Click listener whose click only closes the dialog of the CustomDialogHelper it was built with,
 * leaving the evaluation form and any request untouched.
 */
package com.melrelor.doctor.ui;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class ConfirmClickListener implements View.OnClickListener {
    final EvaluationActivity activity;
    final CustomDialogHelper callback;

    ConfirmClickListener(EvaluationActivity activity, CustomDialogHelper callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.dismissDialog();
    }
}
