/*
 * Reports the outcome of sending the activity's currentMessage by setting its send status, 0 on
 * success and 2 on error, then redrawing the list. An empty response changes nothing.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class ChatImageSendCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatImageSendCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    activity.currentMessage.setSendStatus(0);
    activity.chatAdapter.notifyDataSetChanged();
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
