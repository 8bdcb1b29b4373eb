/*
 * Handles the response for an older page of chat history. Parsed messages are prepended to the
 * activity's shared historyMessages list, and the adapter is created or given the list again. The
 * static flagId then moves to the oldest loaded message for the next page request. An empty
 * response only stops the refresh spinner, and an error is only logged.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.chat.ChatMessageAdapter;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.MsgInfoResp;
import com.melrelor.doctor.entity.json.MsgInfoResp.MsgInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

import java.util.List;

class ChatHistoryPageCallback implements ResponseCallback {
  private final ChatActivity activity;

  ChatHistoryPageCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {

    MsgInfoResp mesgInfoResp;
    try {
      mesgInfoResp = JsonUtils.fromJson2(responseText, MsgInfoResp.class);
      List<MsgInfo> history = mesgInfoResp.getList();
      // Inserting at index 0 keeps older messages above those already shown; 10 loaded plus a page
      // of 10 gives 20, with the new page first.
      activity.historyMessages.addAll(0, history);

      if (activity.chatAdapter == null) {
        activity.chatAdapter = new ChatMessageAdapter(activity, activity.historyMessages, activity.portrait);
        activity.messageListView.setAdapter(activity.chatAdapter);
      } else {
        activity.chatAdapter.setMessages(activity.historyMessages);
      }
      if (activity.orderInfo.getState() == 3 || activity.orderInfo.getState() == 5) {
        activity.handleFinishedOrder();
      }
      activity.chatAdapter.notifyDataSetChanged();
      // Selects the row at count minus pageSize; with 20 rows and a pageSize of 10, row 10 is
      // selected.
      activity.messageListView.setSelection(activity.chatAdapter.getCount() - ChatActivity.pageSize);
      // After the prepend, get(0) is the oldest loaded message, and its id is kept in the static
      // flagId for the next page.
      ChatActivity.flagId = activity.historyMessages.get(0).getId();

    } catch (BusinessException e) {
      ToastUtils.showToast("");
    }
  }

  @Override
  public void onError(int errno, String message) {
    NetUtil.d(message);
  }

  @Override
  public void onEmpty() {
    activity.refreshLayout.setRefreshing(false);
  }
}
