/*
 * On click, passes the input box's text to the tool box callback and then empties the box.
 */
package com.melrelor.doctor.chat;

import android.view.View;

class SendTextListener implements View.OnClickListener {
	final MessageInputToolBox toolBox;

	SendTextListener(MessageInputToolBox mitb) {
		toolBox = mitb;
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent when no callback is set or the text is blank after trimming. For
		// example, "  " is ignored, while " hi " is sent with its spaces kept.
		if (toolBox.callback != null
				&& !"".equals(toolBox.messageEdit.getText().toString().trim())) {
			String text = toolBox.messageEdit.getText().toString();

			toolBox.callback.sendText(text);
			toolBox.messageEdit.setText("");
		}
	}

}
