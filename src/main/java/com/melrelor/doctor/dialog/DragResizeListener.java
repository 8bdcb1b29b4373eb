/*
 * Lets the user drag a view's height between minHeight and maxHeight, and springs it to one end on
 * release. onTouch feeds each event to a GestureDetector whose ScrollDirectionListener records
 * scroll direction, resizes on moves, and calls settle on release. settle animates through
 * ViewUtil.animateHeight, and its end listeners set fullyOpen. Once the view is fully open,
 * touches fall through to the list while it is off its top or scrolling down.
 */
package com.melrelor.doctor.dialog;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * 拖放ListView监听器
 */
class DragResizeListener implements View.OnTouchListener {

	/**
	 * 手势识别
	 */
	private final GestureDetector gestureDetector;

	/**
	 * 需要竖直拖动的视图
	 */
	private final View targetView;

	/**
	 * Dialog模态，最大高度
	 */
	private final int maxHeight;

	/**
	 * The target's own params object, edited in place and set again on every change. The cast
	 * requires the target to sit in a FrameLayout.
	 */
	private FrameLayout.LayoutParams layoutParams;

	/**
	 * 模态，最小高度
	 */
	private final int minHeight;

	/**
	 * 视图的Gravity，决定拖动方向
	 */
	private final int gravity;

	/**
	 * Raw y of the last drag event. -1 marks that there is no start point yet.
	 */
	private float lastRawY;

	private boolean draggingUp;
	/**
	 * fullyOpen is written by resize and by the end listeners; scrollingDown is written by
	 * ScrollDirectionListener.
	 */
	boolean fullyOpen;

	boolean scrollingDown;

	/**
	 * 拖拽中的ListView
	 */
	private final AbsListView listView;

	private DragResizeListener(Context context, AbsListView listView, View targetView, int gravity, int maxHeight, int minHeight) {
		this.listView = listView;
		this.targetView = targetView;
		this.gravity = gravity;
		this.maxHeight = maxHeight;
		this.minHeight = minHeight;
		layoutParams = (FrameLayout.LayoutParams) targetView.getLayoutParams();
		this.gestureDetector = new GestureDetector(context, new ScrollDirectionListener(this));
	}

	public static DragResizeListener create(Context context, AbsListView listView, View targetView, int gravity, int maxHeight, int minHeight) {
		return new DragResizeListener(context, listView, targetView, gravity, maxHeight, minHeight);
	}

	/**
	 * 重置大小
	 * 
	 * @param v
	 * @param event
	 */
	private void resize(View v, MotionEvent event) {
		if (lastRawY == -1) {
			lastRawY = event.getRawY();
		}

		// Screen y grows downward, so rawDelta is positive when the finger moves up. For a bottom
		// sheet, moving from y 500 to 480 turns a height of 600 into 620; with Gravity.TOP the
		// same move gives 580.
		float rawDelta = lastRawY - event.getRawY();
		draggingUp = rawDelta > 0;

		// 计算位置改变的Delta
		float gravityDelta = gravity == Gravity.TOP ? -rawDelta : rawDelta;

		// Stored before clamping, so movement past a limit does not build up, and reversing
		// direction responds at once.
		lastRawY = event.getRawY();

		// 计算新的高度
		int newHeight = layoutParams.height + (int) gravityDelta;

		if (newHeight > maxHeight) {
			newHeight = maxHeight;
		}

		if (newHeight < minHeight) {
			newHeight = minHeight;
		}

		layoutParams.height = newHeight;
		targetView.setLayoutParams(layoutParams);

		// True only at exactly maxHeight, so any drag below it hands touches back to resizing.
		fullyOpen = layoutParams.height == maxHeight;
	}

	/**
	 * 视觉效果的拖放弹簧动画
	 * 
	 * @param v
	 * @param event
	 */
	private void settle(View v, MotionEvent event) {
	    //抬起手指时，重置拖放开始位置
		lastRawY = -1;
		// growing means the last move raised the height: moving up for a bottom sheet, down for a
		// top one. Only the final move counts, and a release with no move keeps the previous
		// direction.
		boolean growing = gravity == Gravity.TOP ? !draggingUp : draggingUp;
		// With maxHeight 1000, a shrinking release between 800 and 1000 snaps open. The 50 px band
		// above minHeight decides between opening and staying small on growing releases.
		if (!growing && layoutParams.height < maxHeight && layoutParams.height > (maxHeight * 4 / 5)) {
			// expands
			ViewUtil.animateHeight(targetView, maxHeight, new ExpandEndListener(this));
		} else if (growing && layoutParams.height > minHeight + 50) {
			// expands
			ViewUtil.animateHeight(targetView, maxHeight, new CollapseEndListener(this));
		} else if (growing && layoutParams.height <= minHeight + 50) {
			// keeps minimum
			ViewUtil.animateHeight(targetView, minHeight, new SheetAnimListener());
		} else if (!growing && layoutParams.height > minHeight) {
			// collapses to minimum
			ViewUtil.animateHeight(targetView, minHeight, new SheetAnimListener());
		}
	}

	/*@see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)*/
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector returns true only for a single tap, so taps pass to the list. When the view
		// is fully open, a list that is not at its top or is scrolling down also receives the
		// event.
		if (gestureDetector.onTouchEvent(event) || ((scrollingDown || !ViewUtil.isListViewAtTop(listView)) && fullyOpen)) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		    //按下手指时，记录拖放开始位置
			lastRawY = event.getRawY();
			//消耗事件，如果拖放不消耗，点击会一直触发
			return true;

		case MotionEvent.ACTION_UP:
		    //抬起手指时，重新弹回合适位置
			settle(v, event);
			return true;

		case MotionEvent.ACTION_MOVE:

			// At full height the first move only trims one pixel and declines the event. The next
			// move then takes the resize path, since the height is no longer maxHeight.
			if (layoutParams.height == maxHeight) {
				layoutParams.height--;
				targetView.setLayoutParams(layoutParams);
				return false;
			}

			// do the resize
			resize(v, event);
			return true;

		// Other actions, such as cancel, are consumed without settling.
		default:
			return true;
		}
	}
}
