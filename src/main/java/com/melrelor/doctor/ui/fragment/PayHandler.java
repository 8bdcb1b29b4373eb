/*
 * Handles the two background results of the purchase flow on payHandler's thread. Message 1
 * carries the Alipay result string from PayRunnable: status 9000 is success, 8000 shows a pending
 * notice and anything else shows a failure notice. Message 2 carries the Boolean install check
 * from AlipayCheckRunnable. When the client exists, the order is committed if a token is present;
 * otherwise registration opens.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.store.PayResult;
import com.melrelor.doctor.ui.ActivityNet;
import com.melrelor.doctor.util.IntentNavigator;

class PayHandler extends Handler{
    final BuyServiceFragment fragment;

    PayHandler(BuyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1: {
                // 支付返回结果解析类
                PayResult payResult = new PayResult((String) msg.obj);
                // Only the status code decides the branch; the value of getResult is discarded.
                payResult.getResult();
                String resultInfo = payResult.getResultStatus();
                String resultStatus = resultInfo;
                // resutStatus为“9000”证明支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Flag 1 (per-time) calls initExtras on the host when it is an ActivityNet.
                    // Any other flag copies the order id from orderItem into
                    // Constants.currentUserId and opens the dial screen for it.
                    if(fragment.serviceFlag == 1){
                        if(fragment.activity instanceof ActivityNet){
                            ((ActivityNet)fragment.activity).initExtras ();
                        }
                    }else{//支付成功后跳转到拨打电话界面
                        Constants.currentUserId = fragment.orderItem.getOrder_id ();
                        IntentNavigator.startDialPhoneForOrder (fragment.activity,fragment.orderItem.getOrder_id ());

                    }
                    Toast.makeText(fragment.activity, "支付成功", Toast.LENGTH_SHORT).show();

                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(fragment.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(fragment.activity, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {

                // Assumes obj is a Boolean, as AlipayCheckRunnable sends it.
                boolean isAliPayExit = (Boolean) msg.obj;
                if (isAliPayExit) {

                    if( AppContext.getInstance ().hasToken()){
                        //提交订单
                        fragment.submitPayOrder();


                    }else{
                        //跳转登录
                        IntentNavigator.startRegisterActivity (fragment.activity);

                    }


                } else {
                    fragment.showToast("支付宝客户端不存在，请先下载支付宝客户端~");
                }
                break;
            }
            default:
                break;
        }

    }
};
