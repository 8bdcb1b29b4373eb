/*
 * Reports the outcome of the refund request sent by RefundFragment: an empty reply closes its
 * progress dialog, an error shows the server's message as a toast, and a success toasts a
 * confirmation.
 */
package com.melrelor.doctor.ui.appointcare;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class RefundCallback implements ResponseCallback {
    final RefundFragment refundFragment;

    RefundCallback(RefundFragment fragment) {
        this.refundFragment = fragment;
    }

    @Override
    public void onEmpty() {
        refundFragment.dismissProgressDialog();
    }

    @Override
    public void onError(int status, String content) {
        String err = ErrorMessageUtil.getErrorMessage(content);
        refundFragment.showToast(err);
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        // The success toast appears even when the host is not an AppointCareActivity and no screen
        // switch follows.
        refundFragment.showToast("退款申请成功~");
        // On success the host switches to STATE_ORDER_ASSIGN, but only when it is an
        // AppointCareActivity.
        if(refundFragment.activity instanceof AppointCareActivity) {
            ((AppointCareActivity)refundFragment.activity).showStateFragment(AppointCareActivity.STATE_ORDER_ASSIGN);
        }
    }
}
