/*
 * Runs on the thread that created EquipAppointFragment and finishes the two background steps the
 * fragment starts. Message 1 carries the payment result string from PayRunnable and becomes a
 * toast, and on success the activity switches to mode 12. Message 2 carries the Alipay install
 * flag from AlipayCheckRunnable. It then submits the order, opens registration when there is no
 * token, or asks the user to install the client.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.store.PayResult;
import com.melrelor.doctor.util.IntentNavigator;

class PayResultHandler extends Handler {

    final EquipAppointFragment owner;

    PayResultHandler(EquipAppointFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // PayResult parses the raw string, and only its status code is used below.
                PayResult payResult = new PayResult((String) msg.obj);

                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // Status 9000 shows the success toast and 8000 the still-confirming toast. Any
                // other status, including null, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(owner.activity, "支付成功", Toast.LENGTH_SHORT)
                            .show();
                    // The switch to mode 12 happens only when the host is
                    // ActivityAppointmentEquitment; in any other host, the page stays as it is.
                    if (owner.activity instanceof ActivityAppointmentEquitment) {
                        ((ActivityAppointmentEquitment) owner.activity)
                                .switchToMode(12);
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(owner.activity, "支付结果确认中", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(owner.activity, "支付失败", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            case 2:
                boolean exsit = (boolean) msg.obj;
                if (exsit) {
                    if (AppContext.getInstance().hasToken()) {
                        owner.submitOrder();
                    } else {
                        IntentNavigator.startRegisterActivity(owner.activity);
                    }
                } else {
                    owner.showToast("支付宝客户端不存在，请先下载支付宝客户端~");
                }
            default:
                break;
        }
    }

}
