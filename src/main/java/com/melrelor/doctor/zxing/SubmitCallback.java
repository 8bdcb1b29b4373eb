/*
 * Receives the server's answer to the incentive submission started in CaptureActivity; an error or
 * success shows a toast and closes the scan screen, while an empty answer only dismisses the
 * progress dialog and leaves the screen open.
 */
package com.melrelor.doctor.zxing;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class SubmitCallback implements ResponseCallback {

    final CaptureActivity activity;

    SubmitCallback(CaptureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int error, String msg) {
        System.out.println("fail:" + msg);
        // The raw message is mapped to display text by ErrorMessageUtil before it is shown.
        activity.showToast(ErrorMessageUtil.getErrorMessage(msg));
        activity.finish();
    }

    @Override
    public void onSuccess(BaseResp resp, String msg) {
        
        System.out.println("" + msg);
        activity.showToast("");
        activity.finish();
    }
    
}
