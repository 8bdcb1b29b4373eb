/*
 * On a long press, marks the button's isInvalid flag and starts recording. Returning false reports
 * the long press as not consumed.
 */
package com.melrelor.doctor.widget;

import android.view.View;

class RecordLongClickListener implements View.OnLongClickListener {

	final AudioRecorderButton button;

	RecordLongClickListener(AudioRecorderButton audioRecorderButton) {
		button = audioRecorderButton;
	}

	@Override
	public boolean onLongClick(View v) {
		button.isInvalid = true;
		button.recorder.startRecording();
		return false;
	}
}
