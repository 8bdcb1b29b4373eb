/*
 * Receives the region list response for DoctorFragment and stores the parsed RegionResp, which
 * showPopup reads to fill the location lists; errors and empty responses leave it unchanged.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class RegionCallback implements ResponseCallback {

    final DoctorFragment fragment;

    RegionCallback(DoctorFragment fragment) {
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
            // A parse failure keeps the previous regionResp, possibly null.
            fragment.regionResp = JsonUtils.fromJson2(jsonString, RegionResp.class);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
