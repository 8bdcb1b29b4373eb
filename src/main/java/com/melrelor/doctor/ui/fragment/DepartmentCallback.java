/*
 * Receives the department list response for DoctorFragment and stores the parsed
 * DepartmentInfoResp in the fragment's departmentResp, which showPopup reads to fill the office
 * lists; errors and empty responses change nothing.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DepartmentInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class DepartmentCallback implements ResponseCallback {

    final DoctorFragment fragment;

    DepartmentCallback(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        //TODO 错误提示
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onSuccess(BaseResp resp, String jsonString) {
        try {
            // If parsing throws, departmentResp keeps its previous value, possibly null, and the
            // office popup then opens without entries.
            fragment.departmentResp = JsonUtils.fromJson2(jsonString, DepartmentInfoResp.class);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
