/*
 * Reports the outcome of RefundFragment2's refund request. An empty response dismisses the
 * progress dialog, an error shows the server message, and a success shows a confirmation toast.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class RefundCallback2 implements ResponseCallback{
	final RefundFragment2 fragment;
	RefundCallback2(RefundFragment2 f){
		fragment = f;
	}
	@Override
	public void onEmpty() {
		fragment.dismissProgressDialog();
	}

	@Override
	public void onError(int code, String msg) {
		fragment.showToast(ErrorMessageUtil.getErrorMessage(msg));
	}

	@Override
	public void onSuccess(BaseResp response, String msg) {
        fragment.showToast("退款申请成功~");
	}
}
