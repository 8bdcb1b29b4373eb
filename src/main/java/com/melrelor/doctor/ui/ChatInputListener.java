/*
 * Turns text typed in the chat input box into a message. A new MsgInfo is filled from the current
 * order and stored in the activity's tempMessage. It is appended to the adapter's list with send
 * status 1 so it shows at once, then sent to the server with the activity's resendHandler handling
 * the reply. Tab and face selections are ignored.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.chat.InputCallback;
import com.melrelor.doctor.entity.json.MsgInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.DateUtils;

import java.util.List;

class ChatInputListener implements InputCallback {
  private final ChatActivity activity;

  ChatInputListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void sendText(String text) {
    // MsgInfo is an inner class, so an enclosing MsgInfoResp instance is needed to create it.
    activity.tempMessage = new MsgInfoResp().new MsgInfo();
    activity.tempMessage.setRecord_id(activity.orderInfo.getId());
    activity.tempMessage.setMessage(text);
    activity.tempMessage.setPath(text);
    activity.tempMessage.setType(1);
    activity.tempMessage.setTo_id(activity.orderInfo.getBid());
    activity.tempMessage.setFrom_to("");
    activity.tempMessage.setSendStatus(1);
    activity.tempMessage.setCreated_at(DateUtils.getCurrentDateTime());
    // The sender's name and portrait come from user_info when it is present, otherwise from the
    // first entry of b_userinfo.
    if (activity.orderInfo.getUser_info() != null) {
      activity.tempMessage.setUserName(activity.orderInfo.getUser_info().getName());
      activity.tempMessage.setUserPortraint(activity.orderInfo.getUser_info().getPortrait());
    } else {
      activity.tempMessage.setUserName(activity.orderInfo.getB_userinfo().get(0).getName());
      activity.tempMessage.setUserPortraint(activity.orderInfo.getB_userinfo().get(0).getPortrait());
    }
    activity.chatAdapter.getMessages().add(activity.tempMessage);
    activity.chatAdapter.notifyDataSetChanged();
    // Selecting position getCount() scrolls to the end so the just-added message is visible.
    activity.messageListView.setSelection(activity.chatAdapter.getCount());
    try {
      // If this throws, the exception is only printed and the message stays in the list with
      // status 1.
      DoctorApi.sendMessage(activity.orderInfo.getOrder_id(), activity.tempMessage, activity.resendHandler);
    } catch (BusinessException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onItemsUpdated(List<String> tabs) {
  }

  @Override
  public void onFaceSelected(String faceKey) {
  }
}
