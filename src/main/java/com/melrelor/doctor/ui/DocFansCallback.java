/*
 * Fills the fans section of EvaluationActivity from the response parsed into DocFansInfo with
 * Gson; an empty response does nothing here.
 */
package com.melrelor.doctor.ui;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocFansInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class DocFansCallback implements ResponseCallback {
    final EvaluationActivity activity;

    DocFansCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(int statuCode, String errorMessage) {
        // On error the message goes through ErrorMessageUtil into a toast and the fans view is
        // reset with setData(null, false).
        activity.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
        activity.fansView.setData(null, false);
    }

    @Override
    public void onSuccess(BaseResp resp, String response) {
        DocFansInfo fansInfo = new Gson().fromJson(response, DocFansInfo.class);
        activity.fansView.setData(fansInfo, true);
    }
}
