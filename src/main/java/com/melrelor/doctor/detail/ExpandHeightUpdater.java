/*
 * Applies each animation frame's integer height to the description text by writing it into the
 * shared layout params and reapplying them, which makes the view lay out at that height.
 */
package com.melrelor.doctor.detail;

import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Animation 高度改变 监听器 
 */
class ExpandHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
	final DocDetailDescription section;
	final LinearLayout.LayoutParams params;

	ExpandHeightUpdater(DocDetailDescription section, LinearLayout.LayoutParams params) {
		this.section = section;
		this.params = params;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		params.height = ((Integer) animation.getAnimatedValue()).intValue();
		section.contentView.setLayoutParams(params);
	}

}
