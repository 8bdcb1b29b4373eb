/*
 * Handles the order-record reply for ActivityMyVipService. It reads item_type and record_id from
 * the JSON and stores them on the service's orderInfo. It then dismisses the progress dialog and
 * opens the chat for a result, with the mode chosen from pendingChartType.
 */
package com.melrelor.doctor.ui.vip;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.util.ErrorMessageUtil;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单记录返回回调
 */
class OrderRecordCallback implements ResponseCallback {
    final ActivityMyVipService service;

    OrderRecordCallback(ActivityMyVipService activityMyVipService) {
        this.service = activityMyVipService;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        // The error path shows a toast built from the message and closes the progress dialog.
        Toast.makeText(service, ErrorMessageUtil.getErrorMessage(errorMsg), Toast.LENGTH_SHORT).show();
        service.dismissProgressDialog();
    }

    @Override
    public void onSuccess(BaseResp baseResp, String callBackString) {
        JSONObject jsonObject = null;
        // Both keys are read with getInt/getString, so a missing key throws JSONException, and
        // then the chat launch is skipped and only the dialog is dismissed.
        try {
            jsonObject = new JSONObject(callBackString);
            int item_type = jsonObject.getInt("item_type");
            String recordId = jsonObject.getString("record_id");
            service.orderInfo.setId(recordId);
            service.orderInfo.setItem_type(item_type);
            service.dismissProgressDialog();
            // pendingChartType 1 opens mode 5, and any other value opens mode 4.
            if (service.pendingChartType == 1) {
                ChatActivity.startForResult(service, service.orderInfo, 5);
            } else {
                ChatActivity.startForResult(service, service.orderInfo, 4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            service.dismissProgressDialog();
        }
    }
}
