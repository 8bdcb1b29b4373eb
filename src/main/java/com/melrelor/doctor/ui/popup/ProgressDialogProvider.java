/*
 * Contract for classes that create a ProgressDialog from a string resource id or a message string,
 * expose the current one, and dismiss it.
 */
package com.melrelor.doctor.ui.popup;

import android.app.ProgressDialog;

public interface ProgressDialogProvider {

	ProgressDialog createProgressDialog(int resId);

	ProgressDialog createProgressDialogWithMessage(String message);

	ProgressDialog getProgressDialog();

	void dismissProgressDialog();
}
