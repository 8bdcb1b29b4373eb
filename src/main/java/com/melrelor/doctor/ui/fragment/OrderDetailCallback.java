/*
 * Callback for an order-detail request from MessageFragment. On success it parses the raw response
 * as NetOrderResp and opens ChatActivity with that order and 0. On an empty response it only
 * dismisses the progress dialog. On an error it shows a toast built by ErrorMessageUtil. A
 * BusinessException while parsing is only printed, so no screen opens.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.NetOrderResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class OrderDetailCallback implements ResponseCallback {
  final MessageFragment owner;

  OrderDetailCallback(MessageFragment f) {
    owner = f;
  }

  @Override
  public void onEmpty() {
    owner.dismissProgressDialog();
  }

  @Override
  public void onError(int statusCode, String exceptionMessage) {
    owner.showToast(ErrorMessageUtil.getErrorMessage(exceptionMessage));
  }

  @Override
  public void onSuccess(BaseResp resp, String rawResponse) {
    try {
      NetOrderResp orderResp = JsonUtils.fromJson2(rawResponse, NetOrderResp.class);
      ChatActivity.start(owner.activity,orderResp.getOrder(),0);
    } catch (BusinessException e) {
      e.printStackTrace();
    }
  }
}
