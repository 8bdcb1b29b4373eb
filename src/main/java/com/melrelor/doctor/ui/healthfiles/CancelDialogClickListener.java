/*
 * Click handler for the cancel button of the dialog built in
 * CaseHistoryFragment.showDeleteConfirm; it only dismisses the dialog through its
 * CustomDialogHelper and leaves the case untouched.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class CancelDialogClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    final CustomDialogHelper helper;

    CancelDialogClickListener(BaseFragment fragment, CustomDialogHelper helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dismissDialog();
    }
}
