/*
 * Reports the outcome of an SMS send request for FragmentEmergencyContact: success shows a fixed
 * toast, errors go to NetUtil.handleError, and an empty reply dismisses the progress dialog.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

class SmsSendCallback implements ResponseCallback {
    final FragmentEmergencyContact owner;

    SmsSendCallback(FragmentEmergencyContact fragment) {
        owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        NetUtil.handleError(message);
    }

    @Override
    public void onSuccess(BaseResp response, String content) {
        // The reply content is not read; only success is reported.
        ToastUtils.showToast("发送短信成功");
    }
}
