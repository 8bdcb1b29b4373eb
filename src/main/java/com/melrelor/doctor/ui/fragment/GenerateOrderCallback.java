/*
 * Handles the reply to the order commit made by BuyServiceFragment.submitPayOrder. On success it
 * parses the body as OrderInfo, copies the SDK parameter and the ids into the fragment and into
 * shared Constants fields, then starts payment with pay(). Any parse or data failure only shows a
 * toast.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class GenerateOrderCallback implements ResponseCallback{
    final BuyServiceFragment fragment;

    GenerateOrderCallback(BuyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp responseDo, String responseBodyString) {

        try {
            fragment.orderInfo = JsonUtils.fromJson2 (responseBodyString,OrderInfo.class);

            fragment.alipaySdkParam = fragment.orderInfo.getInfo().getAlipay_sdk_param();
            fragment.orderItem.setOrder_id (fragment.orderInfo.getOrder_id ());
            fragment.orderItem.setItem_type (fragment.orderInfo.getItem_type ());
            fragment.orderItem.setId (fragment.orderInfo.getRecord_id ());
            Constants.currentAddress = fragment.orderInfo.getRecord_id ();
            Constants.currentCity = fragment.orderInfo.getRecord_id ();
            Constants.currentRegion = fragment.orderInfo.getOrder_id ();
            Constants.sortMode = fragment.orderInfo.getItem_type ();
            fragment.pay();

        } catch (BusinessException e) {
            e.printStackTrace ();
            fragment.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
        }  catch (Exception e) {
            // Any exception other than BusinessException ends here, for example a null info
            // object. The result is a generic retry toast, and pay is not called.
            fragment.showToast("订单信息有误，请稍后重试");
        }
    }

    @Override
    public void onError(int errorType, String errorMessage) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
    }

    @Override
    public void onEmpty() {
        // Only the empty reply dismisses the progress dialog; onSuccess and onError in this class
        // leave it open.
        fragment.dismissProgressDialog ();

    }
}
