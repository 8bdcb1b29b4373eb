/*
 * Handles the reply to a phone dial request made from DialNumFragment, reading the body as a
 * PhoneDialResp and steering the hosting ActivityDialPhone. A success that carries a phoneinquiry
 * moves the activity to switchTo(3, 0), and some error codes move it to switchTo(2, code) or show
 * the server's message. onEmpty only closes the progress dialog. The activity is reached through
 * owner.activity and is left alone when it is of any other type.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.PhoneDialResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

/**
 * Result handler for dialing a phone call.
 */
class DialPhoneCallback implements ResponseCallback {
    final DialNumFragment owner;

    DialPhoneCallback(DialNumFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        // The error body is parsed first; if fromJson throws BusinessException, the trace is
        // printed and only the generic toast below is shown.
        try {
            // the response may carry a dial status code
            PhoneDialResp phoneDialResp = JsonUtils.fromJson(s, PhoneDialResp.class);
            if (phoneDialResp.getPhoneinquiry() != null) {
                // Codes are acted on only when the reply carries a phoneinquiry; codes outside
                // 1311 to 1315 do nothing here.
                switch (phoneDialResp.getCode()) {
                    case 1311:
                        owner.showToast(phoneDialResp.getMessage());
                        break;
                    case 1312:
                        owner.showToast(phoneDialResp.getMessage());
                        break;
                    // 1313, 1314 and 1315 share one branch and pass the code itself on, so code
                    // 1314 leads to switchTo(2, 1314).
                    case 1313:
                        // fall through
                    case 1314:
                        // fall through
                    case 1315:
                        if (owner.activity instanceof ActivityDialPhone) {
                            ((ActivityDialPhone) owner.activity).switchTo(2, phoneDialResp.getCode());
                        }
                        break;
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        // Runs in every case, so after 1311 or 1312 a second toast follows the server's message.
        owner.showToast(ErrorMessageUtil.getErrorMessage(s));
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        try {
            PhoneDialResp resp = JsonUtils.fromJson(s, PhoneDialResp.class);
            if (resp.getPhoneinquiry() != null && owner.activity instanceof ActivityDialPhone) {
                ((ActivityDialPhone) owner.activity).switchTo(3, 0);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
