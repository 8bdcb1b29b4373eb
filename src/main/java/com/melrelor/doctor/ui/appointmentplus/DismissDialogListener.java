/*
 * Handles the cancel button of the dialog built by PhoneRefundResultFragment.showConfirmDialog; it
 * only closes that dialog and does nothing to the fragment.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class DismissDialogListener implements View.OnClickListener {

	final PhoneRefundResultFragment PhoneRefundResultFragment;
	final CustomDialogHelper customDialogHelper;

	DismissDialogListener(
			PhoneRefundResultFragment PhoneRefundResultFragment,
			CustomDialogHelper customDialogHelper) {
		this.PhoneRefundResultFragment = PhoneRefundResultFragment;
		this.customDialogHelper = customDialogHelper;
	}

	@Override
	public void onClick(View v) {
		customDialogHelper.dismissDialog();
	}
}
