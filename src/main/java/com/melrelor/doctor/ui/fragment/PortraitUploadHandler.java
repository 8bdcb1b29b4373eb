package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.entity.SubmitPorInfo;
import com.melrelor.doctor.exception.BusinessException;

import org.json.JSONObject;

/**
 * Receives the result of the portrait file upload and, when it succeeded, passes it on to the
 * profile update.
 */
class PortraitUploadHandler implements com.qiniu.android.b.p {

    final MineFragment fragment;
    PortraitUploadHandler(MineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(String arg0, com.qiniu.android.http.o response, JSONObject arg2) {
        // A failed upload stored no file, so the profile keeps its portrait.
        if (response == null || !response.info.isOK()) {
            fragment.showToast("上传头像失败");
            return;
        }
        SubmitPorInfo obj = new SubmitPorInfo();
        obj.setPortrait(arg0);

        try {
            DoctorApi.updatePortrait(obj,fragment.uploadPortraitRequest);
        }catch (BusinessException e){
            e.printStackTrace();
        }
    }
}
