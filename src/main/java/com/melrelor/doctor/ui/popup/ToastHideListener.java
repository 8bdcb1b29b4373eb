/*
 * Listener on the fade-out started by ToastHideTask. When that fade ends, it removes the manager's
 * toast view from the container it was added to, so the view does not stay in the layout after it
 * turns transparent.
 */
package com.melrelor.doctor.ui.popup;

import android.animation.Animator;

class ToastHideListener implements Animator.AnimatorListener {
	final ToastHideTask task;

	ToastHideListener(ToastHideTask task) {
		this.task = task;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		task.container.removeView(task.toastManager.toastView);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
