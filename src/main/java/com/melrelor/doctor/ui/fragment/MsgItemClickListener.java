/*
 * Handles taps on message rows in MessageFragment. It marks the tapped SubmitDialPhone with flag
 * 1, redraws the list and writes the change back through NotificationService. Then it opens a
 * screen chosen by the message type. Order-list types open the order list with a fixed flag.
 * Equipment and care types first store a request object under a fixed key, and only do so when the
 * message carries a request id. Any type not listed is only marked and saved, and no screen opens.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.service.NotificationService;
import com.melrelor.doctor.ui.appointcare.AppointCareActivity;
import com.melrelor.doctor.util.IntentNavigator;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
  final MessageFragment owner;

  MsgItemClickListener(MessageFragment f) {
    owner = f;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the fragment's adapter directly, so the cast assumes every adapter item
    // is a SubmitDialPhone.
    SubmitDialPhone item = (SubmitDialPhone) owner.adapter.getItem(position);
    item.setFlag(1);   //把这个条目设置为已读
    owner.adapter.notifyDataSetChanged();
    // The flag is persisted before navigating, so the message stays marked even if the started
    // screen fails.
    NotificationService.getInstance(AppContext.getInstance()).updateMsg(item);
    // Example: type 3101 opens the order list with 10; type 7102 falls into the 7101 group and
    // opens it with 7.
    switch (item.getType()) {
      case 2101:
        IntentNavigator.startOrderListActivity(owner.activity,1);

        break;
      case 3101:
        IntentNavigator.startOrderListActivity(owner.activity,10);
        break;
      case 4101:
      case 4104:
      case 4103:
      case 4202:

        // EquipRequest is a non-static inner class, so Java needs an enclosing EquipOrderListResp
        // instance; a throwaway one is created just for that.
        EquipOrderListResp.EquipRequest re = new EquipOrderListResp().new EquipRequest();
        String requestId = item.getRequest_id();
        // A null or empty request id skips both the save and the navigation, so the tap only marks
        // the message.
        if (requestId != null && requestId.length() > 0) {
          re.setId(requestId);
          AppContext.getInstance().saveSerializable(AppContext.getInstance(), re, "equip_ment_check_order_item");
          IntentNavigator.startAppointEquipmentByFlag(owner.activity, 8);
        }
        break;
      case 6101:
      case 6102:
      case 6103:
      case 6104:

        EquipOrderListResp.EquipRequest care = new EquipOrderListResp().new EquipRequest();
        String RequestCareId = item.getRequest_id();
        // Same guard as the equipment branch; here the object is stored under the care key and
        // AppointCareActivity.start2 is called with 101.
        if (RequestCareId != null && RequestCareId.length() > 0) {
          care.setId(RequestCareId);
          AppContext.getInstance().saveSerializable(AppContext.getInstance(), care, "care_check_order_item");
          AppointCareActivity.start2(owner.activity, 101);
        }
        break;
      case 7101:
      case 7102:
        IntentNavigator.startOrderListActivity(owner.activity,7);
        break;
    }
  }
}
