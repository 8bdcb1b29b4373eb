package com.melrelor.doctor.chat;

import android.view.View;

/**
 * The send button: sends the typed text, as SendTextListener does for the send label.
 */
class ToolBoxClickListener3 implements View.OnClickListener {
	final MessageInputToolBox toolBox;

	ToolBoxClickListener3(MessageInputToolBox toolBox) {
		this.toolBox = toolBox;
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent or cleared without a callback. Whitespace-only text is not sent.
		if (toolBox.callback != null
				&& !"".equals(toolBox.messageEdit.getText().toString().trim())) {
			String text = toolBox.messageEdit.getText().toString();
			toolBox.callback.sendText(text);
			toolBox.messageEdit.setText("");
		}
	}
}
