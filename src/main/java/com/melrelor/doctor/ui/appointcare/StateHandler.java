package com.melrelor.doctor.ui.appointcare;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.NursingApi;
import com.melrelor.doctor.entity.json.EquipOrderListResp;

/**
 * What 1 (from OrderRefreshThread) asks for the nursing request again, the one saved under
 * "care_check_order_item"; the reply goes to the owner's orderHandler, which shows the page for
 * the state it finds.
 */
class StateHandler extends Handler {

    final AppointCareActivity owner;

    StateHandler(AppointCareActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AppContext context = AppContext.getInstance();
                EquipOrderListResp.EquipRequest careItem = (EquipOrderListResp.EquipRequest) context.readObjectFile(context, "care_check_order_item");
                if (careItem != null) {
                    owner.getProgressDialog();
                    NursingApi.getNursingRequest(careItem.getId(), owner.orderHandler);
                }
                break;
            default:
                break;
        }
    }
}
