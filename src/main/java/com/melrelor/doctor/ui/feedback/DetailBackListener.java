/*
 * Click listener for the detail screen's back icon, which finishes the FeedbackDeatilActivity it
 * was built with.
 */
package com.melrelor.doctor.ui.feedback;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailBackListener implements OnClickListener {
	final FeedbackDeatilActivity activity;

	DetailBackListener(FeedbackDeatilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
