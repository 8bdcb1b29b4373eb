/*
 * Forwards each click, together with the tool box's bottom container, to the tool box's
 * inputListener via onViewPair.
 */
package com.melrelor.doctor.chat;

import android.view.View;

class ToolBoxClickListener2 implements View.OnClickListener {
        final MessageInputToolBox toolBox;

        ToolBoxClickListener2(MessageInputToolBox toolBox) {
            this.toolBox = toolBox;
        }

        @Override
        public void onClick(View v) {
            toolBox.inputListener.onViewPair(toolBox.bottomContainer, v);
        }
    }
