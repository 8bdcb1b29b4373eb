/*
 * Click listener that dismisses the dialog held by the given CustomDialogHelper;
 * showQuitTitleDialog attaches it to the quit icon.
 */
package com.melrelor.doctor.ui.popup;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
	final CustomDialogHelper helper;

	DialogCloseClickListener(CustomDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		this.helper.dismissDialog();
	}
}
