/*
 * Loads the first page of a chat. The parsed list replaces the activity's historyMessages, a new
 * adapter is built over it and the list scrolls to the end. For orders in state 3 or 5 the
 * activity's finished-order handling then runs. Errors and empty responses are ignored.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.chat.ChatMessageAdapter;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.MsgInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class ChatMessageListCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatMessageListCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    try {
      activity.msgInfoResponse = JsonUtils.fromJson2(responseText, MsgInfoResp.class);
      activity.historyMessages = activity.msgInfoResponse.getList();
      // flagId is set only when a full page of pageSize items came back. A shorter first page
      // leaves flagId as it was.
      if (activity.historyMessages != null && activity.historyMessages.size() == ChatActivity.pageSize){
        ChatActivity.flagId = activity.historyMessages.get(0).getId();
      }
      // A new adapter is made every time here, whereas the history-page callback reuses an
      // existing one.
      activity.chatAdapter = new ChatMessageAdapter(activity, activity.historyMessages, activity.portrait);
      activity.messageListView.setAdapter(activity.chatAdapter);
      activity.chatAdapter.notifyDataSetChanged();
      activity.messageListView.setSelection(activity.chatAdapter.getCount());
      if(activity.orderInfo.getState()==3||activity.orderInfo.getState()==5){
        activity.handleFinishedOrder();
      }
    } catch (BusinessException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(int errno, String message) {
  }

  @Override
  public void onEmpty() {
  }
}
