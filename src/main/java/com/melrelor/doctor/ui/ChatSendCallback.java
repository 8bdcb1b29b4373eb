/*
 * Sends the activity's messages in order. Each success marks the message at currentPosition as 0
 * and starts the next one, while an error marks it 2 and stops the chain.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class ChatSendCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatSendCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    activity.messages.get(activity.currentPosition).setSendStatus(0);
    activity.chatAdapter.notifyDataSetChanged();
    // With 4 messages, positions 0 to 2 trigger the next send and position 3 ends the chain.
    if (activity.currentPosition >= 0 && activity.currentPosition < activity.messages.size() - 1) {
      activity.sendMessageAt(activity.currentPosition + 1);
    }
  }

  @Override
  public void onError(int errno, String message) {
    activity.messages.get(activity.currentPosition).setSendStatus(2);
    activity.chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void onEmpty() {
  }
}
