/*
 * Handles the order detail response requested by ActivityAppointmentEquitment. On success it
 * stores the parsed detail on the activity and saves the raw JSON string in app storage. It then
 * either shows the MODE_12 success fragment or picks the next screen from the request state, where
 * state 4 defers to the order's own status.
 */
package com.melrelor.doctor.ui.appointequipment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

class OrderDetailCallback implements ResponseCallback {
    final ActivityAppointmentEquitment activity;

    OrderDetailCallback(ActivityAppointmentEquitment activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.showToast(ErrorMessageUtil.getMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        try {
            // Parsing comes first, so a BusinessException from fromJson2 stops the method before
            // anything is saved or switched.
            activity.orderDetail = (EquipOrderDetailResp) JsonUtils.fromJson2(s, EquipOrderDetailResp.class);
            AppContext appContext = AppContext.getInstance();
            // Saves the raw response string, not the parsed object, under this key.
            appContext.saveSerializable(appContext, s, "equip_ment_check_order_detail_STR");
            if (activity.currentMode == ActivityAppointmentEquitment.MODE_12) {
                activity.currentFragment = EquipSuccessFragment.newInstance(2, 1);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, activity.currentFragment).commitAllowingStateLoss();
            } else {
                int state = activity.orderDetail.getExamine_request().getState();
                // State 4 goes to applyStatus, so for example order status 5 leads to MODE_14;
                // every other state goes to applyState.
                if (state == 4) {
                    int status = activity.orderDetail.getExamine_request().getOrder().getStatus();
                    activity.applyStatus(status);
                } else {
                    activity.applyState(state);
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
