package com.melrelor.doctor.ui.appointcare;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

/**
 * Reply to P /c/nursing/request. Once the request is stored the activity closes with result
 * REQUEST_CODE_SUBMIT, which tells the nurse list that the request went out.
 */
class ServiceInfoResponseHandler implements ResponseCallback {

    final ActivityNuseServiceInfo activity;

    ServiceInfoResponseHandler(ActivityNuseServiceInfo activity) {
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
        activity.setResult(ActivityNuseServiceInfo.REQUEST_CODE_SUBMIT);
        activity.finish();
    }
}
