/*
 * Handles the server reply to the portrait update. On success it logs the change, shows a toast
 * and reloads the profile through the fragment's profileRequest, so PortraitInfoCallback displays
 * the new image.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;

class PortraitSubmitCallback implements ResponseCallback {

    final MineFragment fragment;

    PortraitSubmitCallback(MineFragment f){
       fragment = f;
    }

    @Override
    public void onEmpty() {
        // An empty reply only closes the progress dialog; an error reply is ignored.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int errcode, String errmsg) {

    }

    @Override
    public void onSuccess(BaseResp response, String rawResponse) {
        fragment.showHeaderHint(2);
        fragment.showToast("上传头像成功");
        try {
            // Reloading goes through profileRequest, which also stores the new portrait path in
            // prefs.
            DoctorApi.getProfileC(AppContext.getInstance().getPrefs().getUserId(),fragment.profileRequest);
        }catch (BusinessException e){
            e.printStackTrace();
        }
    }
}
