/*
 * Handles the more button: hides the keyboard, opens the content dialog, then posts
 * DelayedListUpdate to run 50 ms later through the toolbox view.
 */
package com.melrelor.doctor.chat;

import android.view.View;

class MoreButtonClickListener implements View.OnClickListener {
    final MessageInputToolBox toolBox;

    MoreButtonClickListener(MessageInputToolBox toolBox) {
        this.toolBox = toolBox;
    }
    @Override
    public void onClick(View view) {
        MessageInputToolBox.hideSoftInput(toolBox.context);
        toolBox.showContentDialog();
        toolBox.postDelayed(new DelayedListUpdate(this), 50);
    }
}
