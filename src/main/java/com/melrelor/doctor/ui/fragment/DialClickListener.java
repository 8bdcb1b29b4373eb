/*
 * On click, shows a dialing toast on the RefundResultFragment host and closes the dialog held by
 * the CustomDialogHelper.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class DialClickListener implements OnClickListener {
	final RefundResultFragment host;
	final CustomDialogHelper dialAction;
	DialClickListener(RefundResultFragment h,CustomDialogHelper d){
		host = h;
		dialAction = d;
	}
	@Override
	public void onClick(View v) {
        host.showToast("拨打电话...");
        dialAction.dismissDialog();
	}
}
