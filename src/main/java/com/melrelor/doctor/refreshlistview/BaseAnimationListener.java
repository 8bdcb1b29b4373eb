package com.melrelor.doctor.refreshlistview;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * AnimationListener with empty callbacks; subclasses override only the ones they need.
 */
class BaseAnimationListener implements AnimationListener {

	BaseAnimationListener(SwipeRefreshLayout refreshLayout) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
