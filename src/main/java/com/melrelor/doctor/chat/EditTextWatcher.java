package com.melrelor.doctor.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the send button only while the message field holds more than whitespace.
 */
class EditTextWatcher implements TextWatcher {
	final MessageInputToolBox toolBox;

	EditTextWatcher(MessageInputToolBox toolBox) {
		this.toolBox = toolBox;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		toolBox.sendButton.setEnabled(s.toString().trim().length() > 0);
	}
}
