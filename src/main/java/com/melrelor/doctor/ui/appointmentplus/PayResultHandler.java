/*
 * Receives the outcome of both background tasks started by BuyServiceFragment. Message what 1
 * carries the string from PayTask.pay, which PayResult parses into a status; that status picks the
 * toast and, on 9000, the next step. Message what 2 carries the Alipay client check from
 * AlipayCheckRunnable and continues the submit flow.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.store.PayResult;
import com.melrelor.doctor.util.IntentNavigator;

class PayResultHandler extends Handler {
    final BuyServiceFragment owner;

    PayResultHandler(BuyServiceFragment buyServiceFragment) {
        this.owner = buyServiceFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Only "9000" moves the host to STEP_18; the cast requires the host to be
                // ActivityAppointmentPlus. "8000" shows a pending toast, and any other status
                // reports failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(owner.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    ((ActivityAppointmentPlus) owner.activity).switchState(ActivityAppointmentPlus.STEP_18);
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(owner.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // Unboxed from the Boolean that AlipayCheckRunnable stored in msg.obj.
                boolean hasInstalledAlipay = (Boolean) msg.obj;

                // Same login-or-submit choice that BuyServiceFragment.onClick makes when the
                // cached flag is already set. Without a token, the register screen opens and no
                // order is created.
                if (hasInstalledAlipay) {
                    if (!AppContext.getInstance().hasToken()) {
                        IntentNavigator.startRegisterActivity(owner.activity);
                    } else {
                        owner.submitOrder();
                    }
                } else {
                    owner.showToast("支付宝客户端不存在，请先下载支付宝客户端~");
                }
                break;
        }
    }
}
