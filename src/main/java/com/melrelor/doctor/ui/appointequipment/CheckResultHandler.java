/*
 * Handles a message with what 1 on the activity's thread. It reads the check order saved under the
 * key equip_ment_check_order_item and asks DoctorApi.requestExamine for it, and the activity's
 * detailHandler receives the reply. What 1 is also the code that DelayedMessageThread sends to the
 * activity's handler after its three-second wait.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;

class CheckResultHandler extends Handler {

    final ActivityAppointmentEquitment owner;

    CheckResultHandler(ActivityAppointmentEquitment activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    AppContext context = AppContext.getInstance();
                    EquipOrderListResp.EquipRequest checkItem = (EquipOrderListResp.EquipRequest) context.readObjectFile(context, "equip_ment_check_order_item");
                    // A BusinessException from this request is only printed, so no message reaches
                    // the user.
                    DoctorApi.requestExamine(checkItem.getId(), owner.detailHandler);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }
}
