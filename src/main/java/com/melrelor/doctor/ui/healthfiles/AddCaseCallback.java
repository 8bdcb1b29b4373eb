package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

/**
 * 获取七牛token回调
 */
class AddCaseCallback implements ResponseCallback {
    final AddCaseActivity activity;

    AddCaseCallback(AddCaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The token goes to Constants.currentLocation and the key to uploadKey. Both must be set
     * before uploadFile runs.
     */
    @Override public void onSuccess(BaseResp body, String data) {
        Constants.currentLocation = body.getToken();
        activity.uploadKey = body.getKey();
        activity.uploadFile(activity.selectedIndex);
    }

    @Override public void onEmpty() {
    }

    /**
     * Clears submitting so a later submit is not blocked.
     */
    @Override public void onError(int statusCode, String message) {
        activity.dismissProgressDialog();
        activity.submitting = false;
    }
}
