/*
 * Receives the reply to EquipAppointFragment.submitOrder. On success it parses the order, copies
 * the Alipay parameters, order id and record id into the fragment, and starts payment with pay().
 * An empty reply only closes the progress dialog, and an error shows a toast.
 */
package com.melrelor.doctor.ui.appointequipment;

import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.callback.ResponseCallback;

class OrderCallback implements ResponseCallback {

    final EquipAppointFragment owner;

    OrderCallback(EquipAppointFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onSuccess(BaseResp response, String data) {
        try {
            owner.orderInfo = JsonUtils.fromJson2(data, OrderInfo.class);
            // A null order or info object throws here and is caught by the second handler, which
            // shows the retry toast; a BusinessException from parsing is only printed.
            owner.payParams = owner.orderInfo.getInfo().getAlipay_sdk_param();
            owner.orderInfoResp.setOrder_id(owner.orderInfo.getOrder_id());
            owner.recordId = owner.orderInfo.getRecord_id();
            // pay() comes last because PayRunnable reads payParams, which is set just above.
            owner.pay();
        } catch (BusinessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            owner.showToast("订单信息有误，请稍后重试");
        }
    }

    @Override
    public void onError(int code, String msg) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(msg));
    }
}
