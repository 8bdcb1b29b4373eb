/*
 * Marks currentMessage as sent (0) or failed (2). On success it advances through selectedPhotos,
 * so each photo is sent only after the previous one succeeded.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class ChatResendCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatResendCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    activity.currentMessage.setSendStatus(0);
    activity.chatAdapter.notifyDataSetChanged();
    // With 3 photos, indexes 0 and 1 move on to the next photo, and index 2 ends the chain.
    if (activity.photoIndex >= 0 && activity.photoIndex < activity.selectedPhotos.size() - 1) {
      activity.photoIndex++;
      activity.sendPhotoMessage();
    }
  }

  @Override
  public void onError(int errno, String message) {
    activity.currentMessage.setSendStatus(2);
    activity.chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void onEmpty() {
  }
}
