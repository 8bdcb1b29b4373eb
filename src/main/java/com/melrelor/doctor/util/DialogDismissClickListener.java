/*
 * Click listener that closes the CustomDialogHelper it was built with by calling its
 * dismissDialog.
 */
package com.melrelor.doctor.util;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

final class DialogDismissClickListener implements View.OnClickListener {
    final CustomDialogHelper dialog;

    DialogDismissClickListener(CustomDialogHelper custom_dialog) {
        dialog = custom_dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
