/*
 * Receives the doctor profile response that WisdomDoctorConfirmFragment.setupTitle requests. It
 * parses the raw JSON with Gson, writes the profile into the owner's header view, and renames the
 * host when it is an ActivityWisdomPay.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class DocDetailCallback implements ResponseCallback {
    final WisdomDoctorConfirmFragment owner;

    DocDetailCallback(WisdomDoctorConfirmFragment _context) {
        super();
        this.owner = _context;
    }

    @Override
    public void onSuccess(BaseResp response, String responseString) {
        // The raw string is parsed by itself; the BaseResp argument is not read.
        DocDetailInfo detailInfo = new Gson().fromJson(responseString, DocDetailInfo.class);
        if (owner.hostActivity2 instanceof ActivityWisdomPay) {
            ((ActivityWisdomPay) owner.hostActivity2).setTitle(detailInfo.getProfile().getName() + "智慧问诊");
        }
        // doctorInfoView is set in the owner's onViewReady, which runs before setupTitle sends the
        // request.
        owner.doctorInfoView.bindData(detailInfo.getProfile());
    }

    @Override
    public void onError(int statusCode, String responseString) {
        NetUtil.showError(responseString);
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }
}
