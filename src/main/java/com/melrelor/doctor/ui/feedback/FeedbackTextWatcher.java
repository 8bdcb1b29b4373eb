/*
 * Keeps the submit button enabled only while the feedback input is non-empty, and shows how many
 * of 500 characters remain.
 */
package com.melrelor.doctor.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String text = editable.toString();
		// Only the enabled state differs between the branches; both compute the counter the same
		// way.
		if (text.length() > 0) {
			this.activity.submitButton.setEnabled(true);
			// The counter is 500 minus the current length, so 120 typed characters show 380.
			this.activity.wordsLeftView.setText(String.format("还可输入%d字",
					500 - text.length()));
		} else {
			this.activity.submitButton.setEnabled(false);
			this.activity.wordsLeftView.setText(String.format("还可输入%d字",
					500 - text.length()));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}
}
