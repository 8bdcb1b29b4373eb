/*
 * Swaps the description arrow when the height animation ends: up if the section is now expanded,
 * down otherwise. toggleExpand flips expanded before starting, so the flag already holds the
 * finished state.
 */
package com.melrelor.doctor.detail;

import com.nineoldandroids.animation.Animator;
import com.melrelor.patient.R;

/**
 * Animation 监听器
 */
class ExpandAnimatorListener implements Animator.AnimatorListener {
	final DocDetailDescription section;

	ExpandAnimatorListener(DocDetailDescription section) {
		this.section = section;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (section.expanded) {
			section.arrowView.setImageResource(R.drawable.arrow_up);
		} else {
			section.arrowView.setImageResource(R.drawable.arrow_down);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
