/*
 * Relays a finished voice recording, with its length in seconds and its file path, to the tool
 * box's emojiListener through onProgress, without checking or changing either value.
 */
package com.melrelor.doctor.chat;

import com.melrelor.doctor.widget.RecordFinishListener;

class InputToolBoxRecordListener implements RecordFinishListener {
        final MessageInputToolBox toolBox;

        InputToolBoxRecordListener(MessageInputToolBox toolBox) {
            this.toolBox = toolBox;
        }

        @Override
        public void onRecordFinished(float seconds, String filePath) {
            toolBox.emojiListener.onProgress(seconds, filePath);
        }
    }
