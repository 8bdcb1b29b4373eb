/*
 * Opens the detail screen for a tapped feedback row, or loads the next page when the tapped row is
 * the footer.
 */
package com.melrelor.doctor.ui.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.melrelor.doctor.entity.FeedBackListInfo;

final class ListItemClickListener implements OnItemClickListener {
	final FeedbackListActivity activity;

	ListItemClickListener(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer check comes first because the footer's position has no entry in
		// feedbackItems.
		if (view == this.activity.footerView) {
			activity.initExtras();
			return;
		}
		Intent intent = new Intent(this.activity,
				FeedbackDeatilActivity.class);
		// FeedbackDeatilActivity reads this key back in initViews.
		intent.putExtra("thread_id",
				((FeedBackListInfo.FeedbackItem) this.activity.feedbackItems
						.get(position)).getThread_id());
		this.activity.startActivity(intent);
	}
}
