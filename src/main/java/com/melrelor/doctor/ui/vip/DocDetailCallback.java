/*
 * Fills the doctor profile for ActivityMyVipService. The parsed profile is stored on its orderInfo
 * as a one-element list and is also handed to headerView2 for display.
 */
package com.melrelor.doctor.ui.vip;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生信息回调
 */
class DocDetailCallback implements ResponseCallback {
    final ActivityMyVipService service;

    DocDetailCallback(ActivityMyVipService activityMyVipService) {
        this.service = activityMyVipService;
    }

    @Override
    public void onEmpty() {
        service.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        // Only the message is passed to NetUtil.handleError; the status code is not used.
        NetUtil.handleError(errorMsg);
    }

    @Override
    public void onSuccess(BaseResp baseResp, String callBackString) {
        DocDetailInfo docDetailInfo = new Gson().fromJson(callBackString, DocDetailInfo.class);
        List<DocDetailInfo.DocInfo> bList = new ArrayList<>();
        bList.add(docDetailInfo.getProfile());
        service.orderInfo.setB_userinfo(bList);
        // The second argument is passed as true for this screen.
        service.headerView2.setDoctorInfo(docDetailInfo, true);
    }
}
