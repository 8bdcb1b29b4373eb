/*
 * Forwards a click on its view to the shared MessageInputToolBox, which toggles its own bottom
 * container.
 */
package com.melrelor.doctor.chat;

import android.view.View;

class BottomContainerToggleListener implements View.OnClickListener {
	final MessageInputToolBox toolBox;

	BottomContainerToggleListener(MessageInputToolBox mitb) {
		toolBox = mitb;
	}

	@Override
	public void onClick(View v) {
		toolBox.toggleBottomContainer();
	}

}
