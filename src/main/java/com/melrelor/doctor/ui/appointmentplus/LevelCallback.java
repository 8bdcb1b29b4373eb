/*
 * Stores the hospital levels from a reply in DoctorSearchFragment.hospitalLevels, which
 * showFilterPopup reads for the level bar; onEmpty and onError change nothing.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalLevelResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class LevelCallback implements ResponseCallback {
    final DoctorSearchFragment fragment;

    LevelCallback(DoctorSearchFragment f) {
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
            HospitalLevelResp levels = JsonUtils.fromJson2(javaBean,
                    HospitalLevelResp.class);

            // Only the reference is replaced, so a popup already open keeps the old list until it
            // is opened again.
            fragment.hospitalLevels = levels.getLevellist();
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
