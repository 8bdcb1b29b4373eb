/*
 * Callback for the server's message confirmation. On success it writes the raw response to the
 * debug log. Empty and error results are ignored.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.Logger;

class ServerMsgConfirmCallback implements ResponseCallback {
  final MessageFragment owner;

  ServerMsgConfirmCallback(MessageFragment f) {
    owner = f;
  }

  @Override
  public void onEmpty() {
  }

  @Override
  public void onError(int statusCode, String exceptionMessage) {

  }

  @Override
  public void onSuccess(BaseResp resp, String rawResponse) {
    Logger.logDebug("服务器消息确认" + rawResponse);
  }
}
