/*
 * Handles the wisdom order list response for ActivityWisdomConfirm. It stores the parsed list on
 * the activity and caches the smart record under "wisdom_record_item", where the confirm and
 * monitor fragments read it. It then asks the activity to load the fragment for the record's
 * status.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class WisdomConfirmCallback implements ResponseCallback {
    final ActivityWisdomConfirm activity;

    WisdomConfirmCallback(ActivityWisdomConfirm _activity) {
        this.activity = _activity;
    }

    @Override
    public void onSuccess(BaseResp response, String responseString) {
        try {
            activity.orderList = JsonUtils.fromJson2(responseString, WisdomOrderListResp.class);
            // The record is cached before loadFragment, so a fragment loaded next can read it from
            // the file.
            AppContext.getInstance().saveSerializable(AppContext.getInstance(), activity.orderList.getSmart_record(), "wisdom_record_item");
            int status = activity.orderList.getSmart_record().getStatus();
            // Mode 5 overrides the server status; for example, a record with status 2 still loads
            // fragment 5.
            if (activity.mode == 5) {
                status = 5;
            }
            activity.loadFragment(status);
        } catch (Exception e) {
            // Any parse or cache failure is logged and reported to the user, and no fragment is loaded.
            e.printStackTrace();
            activity.showToast("系统异常，请您稍后再试");
        }

    }

    @Override
    public void onError(int statusCode, String responseString) {
        activity.showToast(ErrorMessageUtil.getMessage(responseString));
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }
}
