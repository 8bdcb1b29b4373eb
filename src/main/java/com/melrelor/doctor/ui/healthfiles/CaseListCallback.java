/*
 * Turns the reply of the device-check result list into EquipmentCheckFragment state. onSuccess
 * parses the raw JSON with Gson and sets caseInfos and pictureNames, both null when there are no
 * results. It switches the empty view between its empty and content states, then refreshes the
 * adapter. onError shows the error state and a toast, and onEmpty closes the progress dialog.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

import java.util.ArrayList;

/**
 * Reply of the device-check result list: fills caseInfos, and pictureNames with the keys of all
 * their pictures.
 */
class CaseListCallback implements ResponseCallback {
    final EquipmentCheckFragment fragment;

    CaseListCallback(EquipmentCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp body, String data) {
        CaseHistoryInfo result = new Gson().fromJson(data, CaseHistoryInfo.class);
        // A missing list and an empty list are handled alike; nulling both fields makes the
        // adapter count 0.
        if (result.getData() == null || result.getData().size() == 0) {
            fragment.caseInfos = null;
            fragment.pictureNames = null;
            fragment.emptyView.showState(3);
            fragment.emptyView.setMessage("您还没有设备检查结果，如有需要可前往\n“预约检查”发布订单，检查完毕后，可在预约设备\n订单中将设备检查结果添加到对应的健康云档下面");
        } else {
            fragment.emptyView.showState(4);
            fragment.caseInfos = result.getData();
            ArrayList<String> names = new ArrayList<String>();
            // Keys are gathered in record order, skipping records with no resources or no
            // pictures; records with 2 and 0 pictures give a list of 2.
            for (CaseHistoryInfo.CaseInfo info : result.getData()) {
                if (info.getResources() != null && info.getResources().getPicture() != null) {
                    names.addAll(info.getResources().getPicture());
                }
            }
            fragment.pictureNames = names;
        }
        // Runs in both branches, so the list redraws for new data and for its absence.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        fragment.emptyView.showState(1);
        fragment.emptyView.setMessage("系统异常");
        fragment.showToast(ErrorMessageUtil.getErrorMessage(message));
    }
}
