package com.melrelor.doctor.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send label while the message field holds text and hides it when the field is empty.
 */
class ToolBoxTextWatcher implements TextWatcher {
	final MessageInputToolBox toolBox;

	ToolBoxTextWatcher(MessageInputToolBox toolBox) {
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
		toolBox.sendTextView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
