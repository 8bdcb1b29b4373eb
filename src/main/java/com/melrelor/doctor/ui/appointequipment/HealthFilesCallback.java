/*
 * Receives the health-file list for EquipmentOrderFragment. On success it parses the raw JSON body
 * into HealthFilesInfo, stores the entries in the owner's healthList and binds a new
 * HealthListAdapter to the owner's name grid. Empty and error responses dismiss the owner's
 * progress dialog, and errors also show a message.
 */
package com.melrelor.doctor.ui.appointequipment;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class HealthFilesCallback implements ResponseCallback {
    final EquipmentOrderFragment owner;

    HealthFilesCallback(EquipmentOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        owner.dismissProgressDialog();
        owner.showToast(ErrorMessageUtil.getMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        // Parses the raw body string s with Gson, not the BaseResp argument.
        Gson gson = new Gson();
        HealthFilesInfo healthFilesInfo = gson.fromJson(s, HealthFilesInfo.class);
        owner.healthList = healthFilesInfo.getData();
        // A new adapter is bound after healthList is assigned, so the grid reads the list just
        // stored.
        HealthListAdapter orderListAdapter = new HealthListAdapter(owner);
        owner.nameGrid.setAdapter(orderListAdapter);
    }
}
