package com.melrelor.doctor.util;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

/**
 * The "重新登录" button of the forced-logout dialog: dismisses the dialog and opens the login form.
 */
final class DialogClickListener implements View.OnClickListener {
    final CustomDialogHelper dialog;

    DialogClickListener(CustomDialogHelper custom_dialog) {
        dialog = custom_dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        // startRegisterActivity passes flag_login_register 1, which ActivityAcount shows as the
        // login form.
        IntentNavigator.startRegisterActivity(v.getContext());
    }
}
