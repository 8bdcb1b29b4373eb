/*
 * Reports the result of an EquipmentOrderFragment request. An error shows a toast with a message
 * built from the response, success shows a fixed toast, and an empty response only dismisses the
 * progress dialog.
 */
package com.melrelor.doctor.ui.appointequipment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class ResultCallback implements ResponseCallback {
    final EquipmentOrderFragment owner;

    ResultCallback(EquipmentOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        owner.showToast(ErrorMessageUtil.getMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        owner.showToast("");
    }
}
