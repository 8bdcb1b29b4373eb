/*
 * On a successful reply, puts FragmentEmergencyContact into the locked state that
 * ContentLoadCallback also applies when saved message text exists: titleButton is shown and all
 * three inputs are disabled. An empty reply only dismisses the progress dialog, and errors go to
 * NetUtil.handleError.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

class LockedFormCallback implements ResponseCallback {
    final FragmentEmergencyContact owner;

    LockedFormCallback(FragmentEmergencyContact fragment) {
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
        ToastUtils.showToast("");
        owner.titleButton.setText("");
        owner.titleButton.setVisibility(View.VISIBLE);
        owner.phoneOneInput.setEnabled(false);
        owner.phoneTwoInput.setEnabled(false);
        owner.messageInput.setEnabled(false);
    }
}
