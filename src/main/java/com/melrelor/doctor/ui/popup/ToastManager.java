/*
 * Shows a custom toast by adding a ToastView on top of an Activity's content frame instead of
 * using the system Toast. Construction inflates the view and places it at the bottom centre with
 * 16 dp margins. show fades the view in over 167 ms, then posts a ToastHideTask after the
 * duration, which fades it out and, through ToastHideListener, removes it. The text and icon
 * setters write directly to the view's child views.
 */
package com.melrelor.doctor.ui.popup;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrelor.doctor.util.DensityUtil2;
import com.melrelor.doctor.util.LogUtil;

/**
 * ObjectAnimator, used for every fade here, needs API level 11 (Honeycomb).
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ToastManager {

	/**
	 * Time in milliseconds from show until the fade-out starts.
	 */
	private long duration = DURATION_DEFAULT;
	ToastView toastView;
	public final static long DURATION_SHORT = 2500;
	public final static long DURATION_DEFAULT = 3500;
	public final static long DURATION_LONG = 5000;

	public ToastManager(Activity activity) {
		initView(activity);
	}

	/**
	 * len replaces the default duration. The icon arguments are drawable resource ids.
	 */
	public ToastManager(Activity activity, String secondTitle, int secondIcon,
	                    String title, int icon, long len) {
		this.duration = len;
		initView(activity);
		setSecondTitle(secondTitle);
		setSecondIcon(secondIcon);
		setTitle(title);
		setIcon(icon);
	}

	private void initView(Activity activity) {
		toastView = new ToastView(this, activity);
		this.setGravity(Gravity.BOTTOM | Gravity.CENTER);
	}

	public long getDuration() {
		return duration;
	}

	public void setIcon(int resId) {
		toastView.iconView.setImageResource(resId);
	}

	public void setDuration2(long duration) {
		this.duration = duration;
	}

	public void setTitle(String text) {
		toastView.titleView.setText(text);
	}

	public void show() {
		// The view's context is the activity given to the constructor, so this cast holds.
		final Activity activity = (Activity) toastView.getContext();
		// android.R.id.content is a FrameLayout, so the FrameLayout.LayoutParams set in setGravity
		// apply to the added view.
		final ViewGroup action = (ViewGroup) activity.findViewById(android.R.id.content);
		if (action != null) {
			// Sets alpha to 0 at once, so the view does not appear at full opacity before the
			// fade-in starts.
			ObjectAnimator.ofFloat(toastView, "alpha", 0).setDuration(0).start();
			action.addView(toastView);
			ObjectAnimator.ofFloat(toastView, "alpha", 0, 1).setDuration(167).start();
			// The delay counts from the start of the fade-in. With the default 3500 ms, the
			// fade-out starts at 3500 ms and the view is removed at about 3600 ms.
			toastView.postDelayed(new ToastHideTask(this, action), this.getDuration());
		} else {
			LogUtil.e("Toast not shown! Content view is null!");
		}
	}

	/**
	 * A gravity of 0 is ignored and the current layout params are kept. Otherwise the view wraps
	 * its content, and 16 dp, converted to pixels, becomes every margin.
	 */
	public void setGravity(int gravity) {
		if (gravity != 0) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
					(ViewGroup.LayoutParams.WRAP_CONTENT
							, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = gravity;
			int margin = (int) DensityUtil2.dipToPx(16.0F);
			params.setMargins(margin, margin, margin, margin);
			toastView.setLayoutParams(params);
		}
	}

	public void setSecondTitle(String text) {
		toastView.secondTitleView.setText(text);
	}

	public void setSecondIcon(int resId) {
		toastView.secondIconView.setImageResource(resId);

	}

}
