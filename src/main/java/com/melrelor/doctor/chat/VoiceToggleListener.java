/*
 * On click, switches the chat input between voice and text mode. The voice button's visibility is
 * read as the current mode, and the edit box, the toggle icon and the bottom container are then
 * updated together.
 */
package com.melrelor.doctor.chat;

import android.view.View;

import com.melrelor.patient.R;

class VoiceToggleListener implements View.OnClickListener {
	final MessageInputToolBox toolBox;

	VoiceToggleListener(MessageInputToolBox mitb) {
		toolBox = mitb;
	}

	@Override
	public void onClick(View v) {
		int status = toolBox.voiceButton.getVisibility();

		// The bottom container is hidden in either direction, before the mode switch.
		if (toolBox.bottomContainer.getVisibility() == View.VISIBLE)
			toolBox.bottomContainer.setVisibility(View.GONE);

		switch (status) {
		case View.VISIBLE:
			toolBox.voiceButton.setVisibility(View.GONE);
			toolBox.messageEdit.setVisibility(View.VISIBLE);
			toolBox.soundButton
					.setBackgroundResource(R.drawable.icon_chat_text);
			break;
		case View.GONE: {
			toolBox.voiceButton.setVisibility(View.VISIBLE);
			toolBox.messageEdit.setVisibility(View.GONE);
			toolBox.soundButton
					.setBackgroundResource(R.drawable.icon_chat_voice_input);
			// Entering voice mode also hides the soft keyboard, since the edit box is gone.
			MessageInputToolBox.hideSoftInput(toolBox.context);
			break;
		}
		// Any other visibility, such as INVISIBLE, leaves the mode unchanged, although the
		// container was already hidden above.
		default: {
		}
		}
	}

}
