/*
 * Handles the order-creation response for BuyServiceFragment. On success it parses the raw text as
 * OrderInfo, stores the Alipay parameter and order id on the fragment, and starts payment with
 * pay().
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class CreateOrderCallback implements ResponseCallback {
    final BuyServiceFragment owner;

    CreateOrderCallback(BuyServiceFragment buyServiceFragment) {
        this.owner = buyServiceFragment;
    }

    public void onEmpty() {
        // Dismisses the progress dialog that submitOrder showed.
        owner.dismissProgressDialog();
    }

    public void onError(int statusCode, String response) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(response));
    }

    public void onSuccess(BaseResp baseResp, String response) {
        // Any failure here, including a missing info object that throws when dereferenced, shows
        // the same retry toast and skips pay().
        try {
            owner.orderInfo = JsonUtils.fromJson2(response, OrderInfo.class);
            owner.alipaySdkParam = owner.orderInfo.getInfo().getAlipay_sdk_param();
            owner.orderItem.setOrder_id(owner.orderInfo.getOrder_id());
            owner.pay();
        } catch (BusinessException e) {
            e.printStackTrace();
            owner.showToast("订单信息有误，请稍后重试");
        } catch (Exception e) {
            owner.showToast("订单信息有误，请稍后重试");
        }
    }
}
