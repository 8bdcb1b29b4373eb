/*
 * Receives keyboard toggle events: opening the keyboard hides the tool box's bottom container,
 * while closing it changes nothing, so the container stays hidden until something else shows it.
 */
package com.melrelor.doctor.chat;

import android.view.View;

import com.melrelor.doctor.callback.value.ToggleListener;

class InputToolBoxKeyboardListener implements ToggleListener {
        final MessageInputToolBox toolBox;

        InputToolBoxKeyboardListener(MessageInputToolBox toolBox) {
            this.toolBox = toolBox;
        }

        @Override
        public void onToggle(boolean isOpen) {
            if (isOpen) {
                // 当键盘打开时，则所有底部容器隐藏
                toolBox.bottomContainer.setVisibility(View.GONE);
            }
        }
    }
