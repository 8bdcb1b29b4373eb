/*
 * Handles the appointment plus order detail reply for ActivityAppointmentPlus. onSuccess parses
 * the detail, caches it under "plus_order_detail_info" and sets the appoint plus flag preference
 * to 2. It then picks the next step: order status 2 goes by appointment status, and any other
 * order status goes by order status. Errors are shown as a toast, and an empty reply dismisses the
 * progress dialog.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.store.AppPreferences;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class OrderStatusCallback implements ResponseCallback {
    final ActivityAppointmentPlus activity;

    OrderStatusCallback(ActivityAppointmentPlus activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseResp header, String json) {
        try {
            PlusOrderDetailInfoResp r = JsonUtils.fromJson2(json, PlusOrderDetailInfoResp.class);
            // Saved before the step switch, because a DoctorConfirmFragment built for the new step
            // reads this cache in onViewReady.
            AppContext.getInstance().saveSerializable(AppContext.getInstance(), r, "plus_order_detail_info");
            AppPreferences.getInstance(activity).setAppointPlusFlag(2);
            Integer.parseInt(r.getFlag());
            final int appointStatus = r.getAppoint_status();
            int orderStatus = r.getStatus();
            switch (orderStatus) {
                case 2:
                    activity.stateFromAppointStatus(appointStatus);
                    break;
                default:
                    activity.stateFromOrderStatus(orderStatus);
                    break;
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int e, String msg) {
        activity.showToast(ErrorMessageUtil.getErrorMessage(msg));

    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();

    }
}
