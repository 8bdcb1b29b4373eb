/*
 * Reply handler for RefundDetailFragment's refund request. Success and error each only show a
 * toast, the error one with the server message parsed by ErrorMessageUtil, and an empty reply is
 * ignored.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class RefundDetailCallback implements ResponseCallback {

	final RefundDetailFragment fragment;

	RefundDetailCallback(RefundDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEmpty() {
		
	}

	@Override
	public void onError(int code, String message) {
		
		fragment.showToast(ErrorMessageUtil.parseErrorMessage(message));
	}

	@Override
	public void onSuccess(BaseResp response, String apiMsg) {
		
		fragment.showToast("退款申请成功~");
	}

}
