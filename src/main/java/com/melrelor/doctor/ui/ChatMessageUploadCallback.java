/*
 * Completes a Qiniu upload tied to the message at the activity's currentPosition. On success the
 * upload key becomes that message's resource id, and the message is sent to the server with
 * uploadHandler handling the reply. A null or failed ResponseInfo instead marks the message with
 * send status 2.
 */
package com.melrelor.doctor.ui;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.exception.BusinessException;

import org.json.JSONObject;

class ChatMessageUploadCallback implements UpCompletionHandler {
  private final ChatActivity activity;

  ChatMessageUploadCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    // A failed upload stored no file, so the message is marked as not sent instead.
    if (info == null || !info.isOK()) {
      activity.messages.get(activity.currentPosition).setSendStatus(2);
      activity.chatAdapter.notifyDataSetChanged();
      return;
    }
    try {
      // The key is stored before sending so the sent message carries the uploaded file's key.
      activity.messages.get(activity.currentPosition).setResource_id(key);
      DoctorApi.sendMessage(activity.orderInfo.getOrder_id(), activity.messages.get(activity.currentPosition), activity.uploadHandler);
    } catch (BusinessException e) {
      e.printStackTrace();
    }
  }
}
