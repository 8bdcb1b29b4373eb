package com.melrelor.doctor.dialog;

import android.view.animation.Animation;

/**
 * AnimationListener with empty callbacks, for the height animations of a dialog sheet; subclasses
 * override only what they need.
 */
public class SheetAnimListener implements Animation.AnimationListener {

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
