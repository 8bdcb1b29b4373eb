/*
 * Collapses the chat input tool box on any touch and returns false, so the touched view still
 * receives and handles the event.
 */
package com.melrelor.doctor.ui;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
  private final ChatActivity activity;

  ChatTouchListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    activity.inputToolBox.collapse();
    return false;
  }
}
