/*
 * On success, stores the returned token and key in ChatActivity's static uploadBucket and
 * uploadKey, so both are set before uploadImage is called. Errors and empty responses leave them
 * unchanged.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class ChatTokenInitCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatTokenInitCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    ChatActivity.uploadBucket = resp.getToken();
    ChatActivity.uploadKey = resp.getKey();
    activity.uploadImage();
  }

  @Override
  public void onError(int errno, String message) {
  }

  @Override
  public void onEmpty() {
  }
}
