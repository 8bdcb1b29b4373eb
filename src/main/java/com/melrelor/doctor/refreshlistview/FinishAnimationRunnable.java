/*
 * Ends a refresh on the layout it holds: it marks the layout as returning to start and plays the
 * top or bottom reset animation that matches the last swipe direction. It then clears the
 * direction and slides the content back to its original top offset plus padding. All the state it
 * uses is package fields of the SwipeRefreshLayout.
 */
package com.melrelor.doctor.refreshlistview;

/**
 * Runnable to call in order to finish refreshing.
 */
class FinishAnimationRunnable implements Runnable {

	final SwipeRefreshLayout refreshLayout;
	
	FinishAnimationRunnable(SwipeRefreshLayout refreshLayout){
		this.refreshLayout = refreshLayout;
	}
	
    public void run() {
        refreshLayout.returningToStart = true;

        if (null != refreshLayout.topProgressBar || null != refreshLayout.bottomProgressBar) {
            refreshLayout.fromPercentage = refreshLayout.currentPercentage;

            // A positive direction picks the top animation and a negative one picks the bottom,
            // each only when the mode allows pulling from that side. A direction of 0 starts
            // neither.
            if (refreshLayout.direction > 0 && (refreshLayout.mode == SwipeRefreshLayout.Mode.PULL_FROM_START || refreshLayout.mode == SwipeRefreshLayout.Mode.BOTH)) {
                refreshLayout.topResetAnimation.setDuration(refreshLayout.animationDuration);
                refreshLayout.topResetAnimation.setAnimationListener(refreshLayout.resetAnimationListener);
                // reset() rewinds the animation so that a reused instance plays again from its
                // start.
                refreshLayout.topResetAnimation.reset();
                refreshLayout.topResetAnimation.setInterpolator(refreshLayout.animationInterpolator);
                refreshLayout.startAnimation(refreshLayout.topResetAnimation);
            } else if (refreshLayout.direction < 0 && (refreshLayout.mode == SwipeRefreshLayout.Mode.PULL_FROM_END || refreshLayout.mode == SwipeRefreshLayout.Mode.BOTH)) {
                refreshLayout.bottomResetAnimation.setDuration(refreshLayout.animationDuration);
                refreshLayout.bottomResetAnimation.setAnimationListener(refreshLayout.resetAnimationListener);
                refreshLayout.bottomResetAnimation.reset();
                refreshLayout.bottomResetAnimation.setInterpolator(refreshLayout.animationInterpolator);
                refreshLayout.startAnimation(refreshLayout.bottomResetAnimation);
            }
        }

        // Cleared only after the branch above has read it.
        refreshLayout.direction = 0;
        refreshLayout.animateOffsetToStartPosition(refreshLayout.originalOffsetTop + refreshLayout.getPaddingTop(), refreshLayout.returnToStartPositionListener);
    }
}
