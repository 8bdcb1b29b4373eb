/*
 * Sends the edit box's text through the toolbox callback when the input method reports a search
 * action or an Enter key event arrives, then clears the box.
 */
package com.melrelor.doctor.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionSender implements TextView.OnEditorActionListener {
    final MessageInputToolBox toolBox;

    EditorActionSender(MessageInputToolBox toolBox) {
        this.toolBox = toolBox;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH ||
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Blank or whitespace-only text is not sent, but the event is still consumed; text
            // that passes the check is sent untrimmed.
            if (toolBox.callback != null && !"".equals(toolBox.messageEdit.getText().toString().trim())) {
                String message = toolBox.messageEdit.getText().toString();
                toolBox.callback.sendText(message);
                toolBox.messageEdit.setText("");
            }
            return true;
        }

        return false;
    }
}
