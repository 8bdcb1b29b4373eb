/*
 * Fills the doctor-detail section of EvaluationActivity from a response parsed with Gson; onEmpty
 * closes the progress dialog.
 */
package com.melrelor.doctor.ui;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class DocDetailCallback implements ResponseCallback {
    final EvaluationActivity activity;

    DocDetailCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int statuCode, String errorMessage) {
        // On error both the doctor and fans views get setData(null, false), so a failed detail
        // request also resets the fans view.
        NetUtil.handleError(errorMessage);
        activity.docInfoView.setData(null, false);
        activity.fansView.setData(null, false);
    }

    @Override
    public void onSuccess(BaseResp resp, String response) {
        // Success touches only docInfoView.
        final DocDetailInfo docInfo = new Gson().fromJson(response, DocDetailInfo.class);
        // update doc info
        activity.docInfoView.setData(docInfo, true);
    }
}
