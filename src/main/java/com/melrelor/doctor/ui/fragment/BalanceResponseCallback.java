/*
 * On a successful reply, parses the content into a DialPhoneResp, stores it on the owning
 * BalanceRefundFragment and refills its views through fillData. An empty reply only dismisses the
 * progress dialog, and an error shows a toast built by ErrorMessageUtil.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class BalanceResponseCallback implements ResponseCallback {
    final BalanceRefundFragment owner;

    BalanceResponseCallback(BalanceRefundFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(message));
    }

    @Override
    public void onSuccess(BaseResp response, String content) {
        try {
            // If fromJson throws BusinessException, fillData is skipped and the earlier data stays
            // on screen.
            owner.dialPhoneResp = JsonUtils.fromJson(content, DialPhoneResp.class);
            owner.fillData();
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
