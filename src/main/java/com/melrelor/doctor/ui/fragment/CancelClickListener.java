/*
 * Handles the logout dialog's cancel button. It only dismisses the dialog, so the login state and
 * the stored account data stay unchanged.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class CancelClickListener implements View.OnClickListener{
    final MineFragment fragment;
    final CustomDialogHelper dialog;
    CancelClickListener(MineFragment fragment, CustomDialogHelper dialog){
        this.fragment=fragment;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
