/*
 * Receives the order-commit reply for BuyServiceFragment, takes the Alipay parameter and order id
 * from it, and starts payment by calling pay().
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class OrderSubmitCallback implements ResponseCallback {
    final BuyServiceFragment fragment;

    OrderSubmitCallback(BuyServiceFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void onEmpty() {
        this.fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String string) {
        try {
            this.fragment.orderInfo = JsonUtils.fromJson2(string, OrderInfo.class);
            // payParam must be set before pay() below, because AlipayPayRunnable reads it on its
            // worker thread.
            this.fragment.payParam = this.fragment.orderInfo.getInfo().getAlipay_sdk_param();
            this.fragment.orderInfoHolder.setOrder_id(this.fragment.orderInfo.getOrder_id());
            this.fragment.pay();
        } catch (BusinessException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.showToast("订单信息有误，请稍后重试");
        }
    }
}
