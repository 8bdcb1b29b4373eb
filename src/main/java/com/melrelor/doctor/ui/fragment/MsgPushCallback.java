/*
 * Turns a server push-message response into locally stored notifications and then rebuilds
 * MessageFragment's list. Each pushed message's custom JSON becomes a SubmitDialPhone, gets its
 * title and content, and is saved through NotificationService. Its id is collected, and the ids
 * are then sent back with DoctorApi.pushCallback using the fragment's markReadRequest handler. The
 * adapter is rebuilt whether or not anything was pushed, and the fragment's empty view switches
 * between states 3 and 4 by its row count.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.MessageInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.service.NotificationService;
import com.melrelor.doctor.adapter.NoticeMessageAdapter;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

class MsgPushCallback implements ResponseCallback {
  final MessageFragment owner;

  MsgPushCallback(MessageFragment f) {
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
    try {
      MessageInfoResp msg = JsonUtils.fromJson2(rawResponse, MessageInfoResp.class);
      MessageInfoResp.MessageInfo info = msg.getPushed();
      // With no pushed block or an empty data list, nothing is saved or acknowledged, but the
      // adapter below is still rebuilt.
      if (info != null && info.getData() != null && info.getData().size() > 0) {
        owner.emptyView.showState(4);
        List<MessageInfoResp.Message> list = info.getData();
        ArrayList<String> pushIds = new ArrayList();
        for (MessageInfoResp.Message message : list) {
          // A parse failure here jumps to the catch. Messages saved in earlier iterations stay
          // saved, no ids are sent back, and the adapter is not rebuilt.
          SubmitDialPhone dialPhone = JsonUtils.fromJson2(message.getCustom(), SubmitDialPhone.class);
          dialPhone.setTitle(message.getTitle());
          dialPhone.setContent(message.getContent());
          NotificationService.getInstance(owner.getActivity()).saveMsg(dialPhone);
          pushIds.add(message.getId());
        }
        if (pushIds.size() > 0) {
          DoctorApi.pushCallback(pushIds, owner.markReadRequest);
        }
      }
      // A fresh adapter is created from the activity alone; its row count, not the pushed list,
      // decides the empty state.
      owner.adapter = new NoticeMessageAdapter(owner.getActivity());
      // Zero rows shows state 3 with the no-message icon and text; otherwise state 4.
      if (owner.adapter.getCount() <= 0) {
        owner.emptyView.showState(3);
        owner.emptyView.setIconResource(R.drawable.icon_no_msg);
        owner.emptyView.setMessage("您还没有任何消息");
      } else {
        owner.emptyView.showState(4);
      }
      owner.listView.setAdapter(owner.adapter);
    } catch (BusinessException e) {
      e.printStackTrace();
    }
  }
}
