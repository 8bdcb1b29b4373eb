/*
 * Scrolls back to the top by flagging the layout as returning to start and animating its offset to
 * the original top plus top padding.
 */
package com.melrelor.doctor.refreshlistview;

/**
 * Runnable to call when smooth scrolling to top
 */
class ScrollToTopRunnable implements Runnable {

	final SwipeRefreshLayout refreshLayout;
	
	ScrollToTopRunnable(SwipeRefreshLayout refreshLayout){
		this.refreshLayout = refreshLayout;
	}
	
    public void run() {
        refreshLayout.returningToStart = true;
        refreshLayout.animateOffsetToStartPosition(refreshLayout.originalOffsetTop + refreshLayout.getPaddingTop(), refreshLayout.returnToStartPositionListener);
    }
}
