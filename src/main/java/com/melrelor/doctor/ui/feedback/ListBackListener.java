/*
 * Click listener for the list screen's back icon, which finishes the FeedbackListActivity it was
 * built with.
 */
package com.melrelor.doctor.ui.feedback;

import android.view.View;
import android.view.View.OnClickListener;

final class ListBackListener implements OnClickListener {
	final FeedbackListActivity activity;

	ListBackListener(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
