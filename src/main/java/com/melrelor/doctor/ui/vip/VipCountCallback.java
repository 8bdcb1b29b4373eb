/*
 * Receives the VIP count reply for ActivityMyVipService. On success it parses the reply into the
 * activity's vipInfo. It then copies the personal record's bid, id and order id into the
 * activity's shared orderInfo and calls showVipInfo. onClick passes those ids to ChatActivity
 * unless it replaces the id. An empty reply closes the progress dialog, and an error is shown as a
 * toast.
 */
package com.melrelor.doctor.ui.vip;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.MyVipServiceCountResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class VipCountCallback implements ResponseCallback {
    final ActivityMyVipService activity;

    VipCountCallback(ActivityMyVipService activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.showToast(ErrorMessageUtil.getErrorMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String result) {
        try {
            // The assignment happens only after parsing returns, so a parse failure leaves the
            // previous vipInfo in place.
            activity.vipInfo = JsonUtils.fromJson2(result, MyVipServiceCountResp.class);
            activity.orderInfo.setBid(activity.vipInfo.getInfo().getPersonal().getBid());
            activity.orderInfo.setId(activity.vipInfo.getInfo().getPersonal().getId());
            activity.orderInfo.setOrder_id(activity.vipInfo.getInfo().getPersonal().getOrder_id());
            activity.showVipInfo(activity.vipInfo);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
