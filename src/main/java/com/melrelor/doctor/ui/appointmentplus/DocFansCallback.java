/*
 * Receives the response to the doctor's fans request: on success the body is parsed with Gson into
 * DocFansInfo and passed to the fans section; on error a toast is shown and the section gets null
 * with a false flag.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocFansInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class DocFansCallback implements ResponseCallback {

    DocFansCallback(DoctorSelectFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(BaseResp resp, String content) {

        DocFansInfo info = new Gson().fromJson(content, DocFansInfo.class);
        outer.fansPresenter.setData(info, true);



    }

    @Override
    public void onError(int errorCode, String content) {

        outer.showToast(ErrorMessageUtil.getMessage(content));
        outer.fansPresenter.setData(null, false);
    }

    /**
     * An empty response leaves the fans section as it was.
     */
    @Override
    public void onEmpty() {

    }
    final DoctorSelectFragment outer;
}
