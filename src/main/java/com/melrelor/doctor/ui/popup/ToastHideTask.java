/*
 * Runnable that ToastManager.show posts to run after the toast duration. It fades the toast view's
 * alpha from 1 to 0 over 100 ms and hands the container to ToastHideListener, which removes the
 * view when the fade ends.
 */
package com.melrelor.doctor.ui.popup;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

class ToastHideTask implements Runnable {
	final ToastManager toastManager;
	final ViewGroup container;

	ToastHideTask(ToastManager toastManager, ViewGroup container) {
		this.toastManager = toastManager;
		this.container = container;
	}

	@Override
	public void run() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(toastManager.toastView, "alpha", 1, 0).setDuration(100);
		anim.addListener(new ToastHideListener(this));
		anim.start();
	}
}
