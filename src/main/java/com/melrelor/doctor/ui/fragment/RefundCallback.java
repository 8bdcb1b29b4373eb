/*
 * Handles the refund request sent by RefundFragment. Success shows a toast and moves the host
 * ActivityDialPhone to step 7. An error shows the mapped message, and an empty reply dismisses the
 * progress dialog.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.util.ErrorMessageUtil;

class RefundCallback implements ResponseCallback{
    final RefundFragment fragment;

    RefundCallback(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp responseDo, String responseBodyString) {

        fragment.showToast ("退款申请成功~");
        if(fragment.activity instanceof ActivityDialPhone){
            ((ActivityDialPhone)fragment.activity).switchTo (7,-1);
        }

    }

    @Override
    public void onError(int errorType, String errorMessage) {

        fragment.showToast (ErrorMessageUtil.getErrorMessage (errorMessage));
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();

    }
}
