/*
 * Click handler for the cancel button of the customer-service dialog built in
 * CareSuccessFragment.showConfirmDialog; a click only dismisses that dialog.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class CancelClickListener implements View.OnClickListener {
    final CareSuccessFragment fragment;
    final CustomDialogHelper dialog;

    CancelClickListener(CareSuccessFragment fragment, CustomDialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
