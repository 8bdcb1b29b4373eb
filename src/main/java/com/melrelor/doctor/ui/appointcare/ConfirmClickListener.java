/*
 * Click handler for the confirm button of the customer-service dialog: it shows a "拨打客服" toast
 * through the fragment, then dismisses the dialog it was created with.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class ConfirmClickListener implements View.OnClickListener {
    final CareSuccessFragment fragment;
    final CustomDialogHelper dialog;

    ConfirmClickListener(CareSuccessFragment fragment, CustomDialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showToast("拨打客服");
        dialog.dismissDialog();
    }
}
