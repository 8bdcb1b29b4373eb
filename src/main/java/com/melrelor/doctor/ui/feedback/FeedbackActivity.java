/*
 * Screen where the user types a feedback message and submits it. initViews looks up the views and
 * disables submit. initData wires the clicks and a FeedbackTextWatcher that enables submit and
 * updates the remaining-character counter. A submit click sends the text through DoctorApi with
 * submitHandler, and its FeedbackSubmitCallback clears the input on success. The title button
 * opens FeedbackListActivity. The package-private view fields exist so the watcher and the
 * callback can read and change them.
 */
package com.melrelor.doctor.ui.feedback;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.h;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.patient.R;

public class FeedbackActivity extends BaseActivity implements
		OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView appealButton;
	 /**
	  * Package-private so FeedbackTextWatcher can read its length and FeedbackSubmitCallback can
	  * clear it.
	  */
	 EditText contentInput;
	 TextView wordsLeftView;
	Button submitButton;

	/**
	 * Created with the activity and reused for every submit; it routes the response to a
	 * FeedbackSubmitCallback that holds this activity.
	 */
	private h submitHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new FeedbackSubmitCallback(this));

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		appealButton.setOnClickListener(this);
		contentInput.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	@Override
	public void setupTitle() {
		titleView.setText("意见与帮助");
		appealButton.setText("反馈列表");
		appealButton.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feed_back;
	}

	@Override
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		appealButton = (TextView) findViewById(R.id.btn_title);
		contentInput = (EditText) findViewById(R.id.et_content);
		wordsLeftView = (TextView) findViewById(R.id.feedback_words_left);
		submitButton = (Button) findViewById(R.id.btn_submit);
		// Stays disabled until FeedbackTextWatcher sees at least one character.
		submitButton.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		// Each case is a view id that initData registered this activity on; any other id does
		// nothing.
		switch (v.getId()) {
		case R.id.btn_submit:
			try {
				AnalyticsUtils.trackEvent(this, "个人中心_提交意见反馈");
				// The text is sent as typed, with no trimming. On a BusinessException the user is
				// told and no dialog is shown.
				DoctorApi.sendFeedback(contentInput.getText().toString(),
						submitHandler);
				// Shows the progress dialog once the request has started. The submit callback's
				// onEmpty dismisses it.
				getProgressDialog();
			} catch (BusinessException e) {
				e.printStackTrace();
				Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_title:
			// Opens the list of earlier submissions without closing this screen, so back returns
			// here with the typed text kept.
			AnalyticsUtils.trackEvent(this, "个人中心_意见反馈_反馈记录");
			startActivity(new Intent(this,FeedbackListActivity.class));
			break;
		default:
			break;
		}
	}
	

}
