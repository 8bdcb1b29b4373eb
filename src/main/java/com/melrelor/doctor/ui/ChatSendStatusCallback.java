/*
 * Updates the send status of the activity's tempMessage, 0 after a successful response and 2 after
 * an error, and redraws the list so the status shows. An empty response leaves it as is.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class ChatSendStatusCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatSendStatusCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    activity.tempMessage.setSendStatus(0);
    activity.chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void onError(int errno, String message) {
    activity.tempMessage.setSendStatus(2);
    activity.chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void onEmpty() {

  }
}
