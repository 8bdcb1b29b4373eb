/*
 * Handles the confirm button of the dialog built by PhoneRefundResultFragment.showConfirmDialog:
 * it shows a toast on that fragment and then closes the dialog it was given.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class DialClickListener implements View.OnClickListener {

	final PhoneRefundResultFragment PhoneRefundResultFragment;
	final CustomDialogHelper customDialogHelper;

	DialClickListener(PhoneRefundResultFragment PhoneRefundResultFragment,
			CustomDialogHelper customDialogHelper) {
		this.PhoneRefundResultFragment = PhoneRefundResultFragment;
		this.customDialogHelper = customDialogHelper;
	}

	@Override
	public void onClick(View v) {
		PhoneRefundResultFragment.showToast("拨打电话...");
		customDialogHelper.dismissDialog();
	}

}
