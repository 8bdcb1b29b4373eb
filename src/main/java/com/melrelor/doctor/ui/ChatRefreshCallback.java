/*
 * Forwards a data-changed notification to the ChatActivity, which then sends the selected photos.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.event.DataListener;

class ChatRefreshCallback implements DataListener {
  private final ChatActivity activity;

  ChatRefreshCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataChanged() {
    activity.sendSelectedPhotos();
  }
}
