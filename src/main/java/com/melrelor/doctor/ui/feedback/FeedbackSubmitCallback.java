/*
 * Handles the response to a feedback submit. Errors go through NetUtil. Success shows a toast and
 * clears the input. onEmpty dismisses the progress dialog that was shown on submit.
 */
package com.melrelor.doctor.ui.feedback;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

final class FeedbackSubmitCallback implements ResponseCallback {
	final FeedbackActivity activity;

	FeedbackSubmitCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEmpty() {
		this.activity.dismissProgressDialog();
		this.activity.dismissProgressDialog();
	}

	@Override
	public void onError(int statecode, String detail) {
		NetUtil.showError(detail);
	}

	@Override
	public void onSuccess(BaseResp resp, String detail) {
		
		ToastUtils.showToast("提交问题成功，可以在反馈列表里查看反馈详情");
		// Clearing the text fires FeedbackTextWatcher, which disables submit again and resets the
		// counter to 500.
		activity.contentInput.setText("");
	}
}
