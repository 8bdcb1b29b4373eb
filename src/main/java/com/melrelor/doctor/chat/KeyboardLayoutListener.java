/*
 * Detects the soft keyboard on each global layout pass by comparing the window's visible frame
 * height with the watched view's height. Only changes are reported to the listener, and the last
 * state is kept in the tool box's keyboardVisible field.
 */
package com.melrelor.doctor.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melrelor.doctor.callback.value.ToggleListener;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MessageInputToolBox toolBox;
        final View view;
        final ToggleListener listener;

        KeyboardLayoutListener(MessageInputToolBox toolBox, View view, ToggleListener listener) {
            this.toolBox = toolBox;
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            double visiableHeight = r.bottom - r.top;

            //当前可见区域大于原始高度的80%时认为键盘处于关闭状态
            boolean visiable = (visiableHeight / view.getHeight() < 0.8);
            // For example, a view 1000 pixels tall with a visible frame of 700 gives 0.7, which is
            // below 0.8, so the keyboard counts as open; a frame of 900 gives 0.9 and counts as
            // closed. The state is compared before it is stored, so each change fires only once.
            if (visiable != toolBox.keyboardVisible) {
                listener.onToggle(visiable);
            }
            toolBox.keyboardVisible = visiable;
        }
    }
