package com.melrelor.doctor.ui.appointcare;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

/**
 * Reply to S /c/nursing/request/{id}. Keeps the order detail on the activity and saves it as
 * "care_check_order_details" for the pages that read it, then shows the page for the request's
 * state, or, when the state is 4, for its order's status.
 */
class OrderCheckResponseHandler implements ResponseCallback {

    final AppointCareActivity activity;

    OrderCheckResponseHandler(AppointCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String content) {
        activity.showToast(ErrorMessageUtil.getErrorMessage(content));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        try {
            activity.orderDetail = JsonUtils.fromJson2(response, EquipOrderDetailResp.class);
            AppContext appContext = AppContext.getInstance();
            appContext.saveSerializable(appContext, activity.orderDetail, "care_check_order_details");
            int state = activity.orderDetail.getNursing_request().getState();
            if (state == 4) {
                activity.dispatchStatus(activity.orderDetail.getNursing_request().getOrder().getStatus());
            } else {
                activity.dispatchFlag(state);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
