/*
 * Handles the confirm button of EquipSuccessFragment's contact dialog. It shows a toast through
 * the fragment, then dismisses the dialog through the helper it was given.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class ServiceClickListener implements View.OnClickListener {
    final EquipSuccessFragment fragment;
    final CustomDialogHelper owner;

    ServiceClickListener(EquipSuccessFragment fragment, CustomDialogHelper dialog) {
        this.fragment = fragment;
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showToast("\u62E8\u6253\u5BA2\u670D");
        owner.dismissDialog();
    }
}
