/*
 * Handles the cancel button of the two-button dialog built by
 * EquipSuccessFragment.showConfirmDialog, and closes that dialog through the helper it was given.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class CancelClickListener implements View.OnClickListener {
    final EquipSuccessFragment fragment;
    final CustomDialogHelper owner;

    CancelClickListener(EquipSuccessFragment fragment, CustomDialogHelper dialog) {
        this.fragment = fragment;
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog();
    }
}
