/*
 * On a successful response, parses the diagnosis result and caches the whole object under a fixed
 * key through AppContext. It then copies the result content into the activity's templateMessage as
 * a type 1, resource type 11 message for the current order. It also stamps the current time and
 * the sender details, then redraws the chat list. Errors and empty responses are ignored.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.ZhenduanshuResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.JsonUtils;

class DiagnosisResultCallback implements ResponseCallback {
  private final ChatActivity activity;

  DiagnosisResultCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    try {
      ZhenduanshuResp zhenduanshuResp = JsonUtils.fromJson2(responseText, ZhenduanshuResp.class);
      // The object is cached before its content is read, so the saved copy exists even if a later
      // step here throws.
      AppContext.getInstance().saveSerializable(AppContext.getInstance(), zhenduanshuResp, "net_inject_zhenduan_result");
      String zhenduanContent = zhenduanshuResp.getResult().getContent();
      activity.templateMessage.setRecord_id(activity.orderInfo.getId());
      activity.templateMessage.setMessage(zhenduanContent);
      activity.templateMessage.setType(1);
      activity.templateMessage.setResource_type(11);
      activity.templateMessage.setCreated_at(DateUtils.getCurrentDateTime());
      activity.templateMessage.setFrom_to("");
      // The sender name and portrait come from user_info if it is set, otherwise from the first
      // b_userinfo entry, as in the chat input listener.
      if (activity.orderInfo.getUser_info() != null) {
        activity.templateMessage.setUserName(activity.orderInfo.getUser_info().getName());
        activity.templateMessage.setUserPortraint(activity.orderInfo.getUser_info().getPortrait());
      } else {
        activity.templateMessage.setUserName(activity.orderInfo.getB_userinfo().get(0).getName());
        activity.templateMessage.setUserPortraint(activity.orderInfo.getB_userinfo().get(0).getPortrait());
      }
      // Nothing is added to the adapter's list here; templateMessage is only updated in place and
      // a redraw is requested.
      activity.chatAdapter.notifyDataSetChanged();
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
