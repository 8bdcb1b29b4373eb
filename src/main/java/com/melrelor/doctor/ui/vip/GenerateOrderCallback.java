/*
 * Handles the server's reply to order creation. It takes the Alipay SDK parameters and the order,
 * item-type and record ids from the reply, copies them into the fragment's orderInfo and
 * AppState.lastRecordId, then starts payment through the fragment's pay().
 */
package com.melrelor.doctor.ui.vip;

import com.melrelor.doctor.AppState;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;

/**
 * 生成订单回调类
 */
class GenerateOrderCallback implements ResponseCallback {
    final VipBuyServiceFragment fragment;

    GenerateOrderCallback(VipBuyServiceFragment vipBuyServiceFragment) {
        this.fragment = vipBuyServiceFragment;
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String callBackString) {
        // Any exception other than BusinessException, such as a response without info, closes the
        // progress dialog and shows a message; payment is not started.
        try {
            fragment.orderResp = JsonUtils.parseObject(callBackString, OrderInfo.class);
            // payParam must be set before pay() runs, because AlipayPayRunnable reads it from the
            // fragment.
            fragment.payParam = fragment.orderResp.getInfo().getAlipay_sdk_param();
            fragment.orderInfo.setOrder_id(fragment.orderResp.getOrder_id());
            fragment.orderInfo.setItem_type(fragment.orderResp.getItem_type());
            // The record id becomes orderInfo's id, the same field OrderRecordCallback fills from
            // record_id.
            fragment.orderInfo.setId(fragment.orderResp.getRecord_id());
            AppState.lastRecordId = fragment.orderResp.getRecord_id();
            fragment.pay();
        } catch (BusinessException e) {
            e.printStackTrace();
            // This branch shows the exception's message but does not dismiss the progress dialog
            // itself.
            fragment.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
        } catch (Exception e) {
            fragment.dismissProgressDialog();
            fragment.showToast("订单信息有误，请稍后重试");
        }
    }
}
