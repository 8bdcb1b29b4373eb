/*
 * Forwards clicks on the message edit box to the toolbox's onInputTapped hook.
 */
package com.melrelor.doctor.chat;

import android.view.View;

class ToolBoxClickListener implements View.OnClickListener {
    final MessageInputToolBox toolBox;

    ToolBoxClickListener(MessageInputToolBox toolBox) {
        this.toolBox = toolBox;
    }

    @Override
    public void onClick(View view) {
        toolBox.onInputTapped();
    }
}
