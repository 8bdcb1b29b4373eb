/*
 * Receives the worker threads' messages for BuyServiceFragment on this handler's looper. Message 1
 * carries the Alipay result string and ends in a success, pending or failure toast. Message 2
 * carries the install check's Boolean and either continues to registration or order submission or
 * asks the user to install the client.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.store.PayResult;
import com.melrelor.doctor.util.IntentNavigator;

class PayResultHandler extends Handler {
    final BuyServiceFragment fragment;

    PayResultHandler(BuyServiceFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                // Status "9000" takes the success path, which also calls initExtras when the host
                // is ActivityWisdomPay; "8000" shows the pending message, and any other status,
                // including null, counts as failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (this.fragment.activity instanceof ActivityWisdomPay) {
                        ((ActivityWisdomPay) this.fragment.activity).initExtras();
                    }
                    Toast.makeText(this.fragment.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.fragment.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.fragment.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                // The cast expects msg.obj to be the Boolean that AlipayCheckRunnable sends.
                if (((Boolean) msg.obj).booleanValue()) {
                    if (!AppContext.getInstance().hasToken()) {
                        IntentNavigator.startRegisterActivity(this.fragment.activity);
                        return;
                    } else {
                        this.fragment.submitPayment();
                        return;
                    }
                }
                this.fragment.showToast("支付宝客户端不存在，请先下载支付宝客户端~");
                return;
            default:
                return;
        }
    }
}
