/*
 * Handles the response to a feedback thread request. On success it parses the detail JSON into
 * FeedbackDetail and writes the message time and text into the detail activity's views, plus the
 * reply when there is one. Errors are shown through NetUtil, and onEmpty dismisses the progress
 * dialog.
 */
package com.melrelor.doctor.ui.feedback;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.FeedbackDetail;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

final class FeedbackDetailCallback implements ResponseCallback {
	final FeedbackDeatilActivity activity;

	FeedbackDetailCallback(FeedbackDeatilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEmpty() {
		this.activity.dismissProgressDialog();
	}

	@Override
	public void onError(int statecode, String detail) {
		NetUtil.showError(detail);
	}

	@Override
	public void onSuccess(BaseResp resp, String detail) {
		
		FeedbackDetail feedbackDetail;
		try {
			// On a parse failure a generic toast is shown and no view is changed.
			feedbackDetail = JsonUtils.fromJson2(detail,FeedbackDetail.class);
		} catch (BusinessException e) {
			ToastUtils.showToast("系统异常，请您稍后再试");
			return;
		}
		
		activity.feedbackTimeView.setText(feedbackDetail.getFeedback().getCreated_at());
		activity.feedbackContentView.setText(feedbackDetail.getFeedback().getContent());
		FeedbackDetail.Feedback reply = feedbackDetail.getReply();
		// This is the only place the reply layout is made visible. With no reply it keeps the
		// visibility the layout gives it.
		if (reply != null) {
			activity.replyLayout.setVisibility(View.VISIBLE);
			activity.replyTimeView.setText(reply.getCreated_at());
			activity.replyContentView.setText(reply.getContent());
		}
	}
}
