/*
 * Shows one feedback thread: the user's message with its time and, when there is one, the reply.
 * initViews reads the thread id from the launching intent's thread_id extra. setupTitle requests
 * that thread through DoctorApi, and FeedbackDetailCallback writes the result into the
 * package-private view fields. The back icon finishes the activity through DetailBackListener.
 */
package com.melrelor.doctor.ui.feedback;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.h;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

public class FeedbackDeatilActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	TextView feedbackTimeView;
	TextView feedbackContentView;
	LinearLayout replyLayout;
	TextView replyTimeView;
	TextView replyContentView;

	/**
	 * Set in initViews from the intent. It stays 0 when there is no intent or no extra.
	 */
	private int threadId;

	private h detailHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new FeedbackDetailCallback(this));

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		backButton.setOnClickListener(new DetailBackListener(this));
	}

	@Override
	public void setupTitle() {
		titleView.setText("反馈记录详情");
		try {
			// Depends on initViews having set threadId first; before that the request would be
			// made with 0.
			DoctorApi.getFeedbackThread(threadId, detailHandler);
		} catch (BusinessException e) {
			e.printStackTrace();
			// When the request cannot start, the user sees a toast and the views keep their layout
			// defaults.
			Toast.makeText(this, "获取反馈记录详情失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feed_back_detail;
	}

	@Override
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		feedbackTimeView = (TextView) findViewById(R.id.tv_feedback_time);
		feedbackContentView = (TextView) findViewById(R.id.tv_feedback_content);
		replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
		replyTimeView = (TextView) findViewById(R.id.tv_reply_time);
		replyContentView = (TextView) findViewById(R.id.tv_reply_content);

		Intent intent = getIntent();
		if (intent != null) {
			// ListItemClickListener puts the tapped item's thread id under this same key.
			threadId = intent.getIntExtra("thread_id", 0);
		}
	}

}
