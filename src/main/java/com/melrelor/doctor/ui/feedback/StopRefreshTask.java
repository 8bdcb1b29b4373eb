/*
 * Posted by onRefresh when the page-1 request throws; it stops the refresh spinner.
 */
package com.melrelor.doctor.ui.feedback;

final class StopRefreshTask implements Runnable {
	final FeedbackListActivity activity;

	StopRefreshTask(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.refreshLayout.setRefreshing(false);
	}
}
