/*
 * Receives the worker threads' results on the handler's thread. Message 1 carries the payment
 * result string from AlipayPayRunnable, and message 2 carries the app-installed flag from
 * AlipayCheckRunnable. A successful payment opens ActivityMyVipService and closes the purchase
 * screen. A positive check continues to login or order submission, the same branch the submit
 * button takes.
 */
package com.melrelor.doctor.ui.vip;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.store.PayResult;
import com.melrelor.doctor.util.IntentNavigator;

/**
 * 支付结果处理Handler
 */
class PayResultHandler extends Handler {
    final VipBuyServiceFragment fragment;

    PayResultHandler(VipBuyServiceFragment vipBuyServiceFragment) {
        this.fragment = vipBuyServiceFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The raw string is parsed by PayResult, and only its result status decides the
                // outcome.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // orderId is set to the current doctor's profile id, which
                    // ActivityMyVipService is started with. AppState.currentDoctorDetail must
                    // still be loaded at this point.
                    fragment.orderId = AppState.currentDoctorDetail.getProfile().getId();
                    ActivityMyVipService.start(fragment.activity, fragment.orderId);
                    Toast.makeText(fragment.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // The host activity is closed after the toast, so the purchase screen is not
                    // left on the back stack.
                    fragment.getActivity().finish();

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status 8000 only shows a pending message and leaves the screen open; every
                    // other status counts as a failure.
                    Toast.makeText(fragment.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(fragment.activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2:
                // 检查支付宝客户端是否存在
                boolean flag = (Boolean) msg.obj;
                if (flag) {
                    // Without a token the user is sent to login and no order is created. The next
                    // tap skips the app check, because sessionFlag is already true.
                    if (!AppContext.getInstance().hasToken()) {
                        IntentNavigator.startLoginActivity(fragment.activity);
                    } else {
                        fragment.submitPayOrder();
                    }
                } else {
                    fragment.showToast("支付宝客户端不存在，请先下载支付宝客户端~");
                }
                break;
            default:
                break;
        }
    }
}
