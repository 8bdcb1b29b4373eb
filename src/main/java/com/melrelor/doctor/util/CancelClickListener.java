/*
 * A dialog button listener that cancels the dialog it belongs to when clicked.
 */
package com.melrelor.doctor.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
