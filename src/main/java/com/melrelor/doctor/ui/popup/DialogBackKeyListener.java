/*
 * Consumes the back key in a dialog. Key code 4 is KeyEvent.KEYCODE_BACK, and returning true stops
 * the dialog's default handling, so back does not dismiss it. Every other key returns false and is
 * handled as usual.
 */
package com.melrelor.doctor.ui.popup;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
	final CustomDialogHelper helper;

	DialogBackKeyListener(CustomDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent kevent) {
		return keyCode == 4;
	}
}
