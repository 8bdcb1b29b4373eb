/*
 * Parses a region reply into DoctorSearchFragment.regionResp, which showFilterPopup uses for the
 * location list; onEmpty and onError leave the previous value.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class RegionCallback implements ResponseCallback {
    final DoctorSearchFragment fragment;

    RegionCallback(DoctorSearchFragment f) {
        fragment = f;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(int arg0, String arg1) {

    }

    @Override
    public void onSuccess(BaseResp resp, String javaBean) {
        try {
            // If parsing throws, regionResp keeps its old value and the location popup can open
            // without a region adapter.
            fragment.regionResp = JsonUtils.fromJson2(javaBean,
                    RegionResp.class);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
