/*
 * Posted by initExtras when there is nothing more to load; it turns off the loading-more state.
 */
package com.melrelor.doctor.ui.feedback;

final class StopFooterTask implements Runnable {
	final FeedbackListActivity activity;

	StopFooterTask(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.refreshLayout.setLoadingMore(false);
	}
}
