/*
 * Posted by initExtras when the next-page request throws; it turns off the loading-more state.
 */
package com.melrelor.doctor.ui.feedback;

final class StopLoadingTask implements Runnable {
	final FeedbackListActivity activity;

	StopLoadingTask(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.refreshLayout.setLoadingMore(false);
	}
}
