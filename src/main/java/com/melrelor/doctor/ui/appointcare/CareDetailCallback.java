/*
 * Handles the nurse profile reply requested in CareSuccessFragment.setupTitle. The same body is
 * parsed into a DocDetailInfo, which is cached in AppState and bound to the fragment's card, and
 * into a response record that is saved locally and read back by RefundFragment.
 */
package com.melrelor.doctor.ui.appointcare;

import com.google.gson.Gson;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class CareDetailCallback implements ResponseCallback {
    final CareSuccessFragment fragment;

    CareDetailCallback(CareSuccessFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty and error replies are ignored, leaving the card as setupTitle built it.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(int status, String content) {

    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        // A BusinessException anywhere in this block skips the remaining steps.
        try {
            DocDetailInfo info = AppState.currentDoctorDetail = new Gson().fromJson(response, DocDetailInfo.class);
            fragment.docCard.bindData(info, Boolean.TRUE);

            //解析护士档案
            EquipResponseResp.EquipResponseInfo data = JsonUtils.fromJson2(response, EquipResponseResp.EquipResponseInfo.class);
            //保存到本地
            AppContext.getInstance().saveSerializable(AppContext.getInstance(), data, "care_check_order_b_profile_details");

            // This replaces the address text that showStatusView set for confirmed orders.
            fragment.addressText.setText("护士：" + data.getProfile().getName());
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
