package com.melrelor.doctor.refreshlistview;

import android.view.animation.Animation;

/**
 * AnimationListener that resets the current percentage once the reset
 * animation has finished.
 */
class ResetAnimationListener extends BaseAnimationListener {

    final SwipeRefreshLayout refreshLayout;
    
	ResetAnimationListener(SwipeRefreshLayout refreshLayout){
		super(refreshLayout);
		this.refreshLayout = refreshLayout;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing the percentage once the reset animation ends lets the next pull start from
		// zero.
		refreshLayout.currentPercentage = 0;
	}

}
