package com.melrelor.doctor.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;

/**
 * View helpers for the dialog sheets.
 */
public class ViewUtil {

	/**
	 * Animates the view's height from its current height to targetHeight in 200 ms.
	 */
	public static void animateHeight(View view, int targetHeight, Animation.AnimationListener listener) {
		HeightAnimation animation = new HeightAnimation(view, view.getHeight(), targetHeight);
		animation.setAnimationListener(listener);
		animation.setDuration(200);
		view.startAnimation(animation);
	}

	/**
	 * True when the list is empty or its first row sits at the top padding.
	 */
	public static boolean isListViewAtTop(AbsListView listView) {
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == listView.getPaddingTop());
	}
}
