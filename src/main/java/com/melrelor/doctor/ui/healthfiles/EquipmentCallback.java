/*
 * Handles the reply to deleting a device-check result for EquipmentCheckFragment: success shows a
 * toast and calls setupTitle, error shows the server message, and onEmpty closes the progress
 * dialog.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ToastUtils;

/**
 * Reply to deleting a device-check result: the tab is set up again, which reloads the list.
 */
class EquipmentCallback implements ResponseCallback {
    final EquipmentCheckFragment fragment;

    EquipmentCallback(EquipmentCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp body, String data) {
        ToastUtils.showToast("删除检查结果成功");
        // No row is removed locally; the deleted result disappears only when the new list arrives.
        fragment.setupTitle();
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(message));
    }
}
