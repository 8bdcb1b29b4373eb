/*
 * Handles the reply to RefundFragment's refund request. Success moves the host activity on through
 * the plus or equipment activity's own switch method and shows a confirmation toast. An error
 * shows the parsed server message, and an empty reply closes the progress dialog opened when the
 * request was sent.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.ui.appointequipment.ActivityAppointmentEquitment;
import com.melrelor.doctor.util.ErrorMessageUtil;

class RefundCallback implements ResponseCallback {

	final RefundFragment RefundFragment;

	RefundCallback(RefundFragment RefundFragment) {
		this.RefundFragment = RefundFragment;
	}

	@Override
	public void onEmpty() {
		
		RefundFragment.dismissProgressDialog();
	}

	@Override
	public void onError(int code, String message) {
		
		RefundFragment.showToast(ErrorMessageUtil.parseErrorMessage(message));
	}

	@Override
	public void onSuccess(BaseResp response, String apiMsg) {

		if(RefundFragment.activity instanceof ActivityAppointmentPlus) {
			((ActivityAppointmentPlus)(RefundFragment.activity)).switchState(15);
		} else if(RefundFragment.activity instanceof ActivityAppointmentEquitment) {
			((ActivityAppointmentEquitment)(RefundFragment.activity)).setTitle("退款中");
			((ActivityAppointmentEquitment)(RefundFragment.activity)).switchToMode(13);
		}
		RefundFragment.showToast("退款申请成功~");
	}

}
