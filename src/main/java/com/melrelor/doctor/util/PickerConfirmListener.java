/*
 * Handles the confirm button of the dialog from ErrorMessageUtil.showPickerDialog by joining the
 * three picker digits into one string. A value above zero goes to listener with code, and zero
 * shows a toast instead.
 */
package com.melrelor.doctor.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.melrelor.doctor.event.ValueListener;

final class PickerConfirmListener implements DialogInterface.OnClickListener {
	final NumberPicker np1;
	final NumberPicker np2;
	final NumberPicker np3;
	final Activity activity;
	final ValueListener listener;
	final int code;

	PickerConfirmListener(NumberPicker np1, NumberPicker np2,
			NumberPicker np3, Activity activity, ValueListener listener,
			int code) {
		this.np1 = np1;
		this.np2 = np2;
		this.np3 = np3;
		this.activity = activity;
		this.listener = listener;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String numStr1 = np1.getValue() + "";
		String numStr2 = np2.getValue() + "";
		String numStr3 = np3.getValue() + "";
		// Leading zeros are kept in the string passed on, so picks 0, 4 and 2 arrive as "042"
		// while the check parses 42.
		String tafValue = numStr1 + numStr2 + numStr3;
		if (Integer.parseInt(tafValue) <= 0) {
			Toast.makeText(activity, "所选数据不能为0", Toast.LENGTH_LONG).show();
		} else {
			listener.onValue(tafValue, code);
		}
	}
}
