/*
 * A FrameLayout that holds one header of a HeaderGridView and measures at the grid's full inner
 * width instead of one column's width.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class HeaderContainer extends FrameLayout {

	final HeaderGridView gridView;

	public HeaderContainer(HeaderGridView gridView, Context context) {
		super(context);
		this.gridView = gridView;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, a grid 720 px wide with 20 px padding on each side gives the header 680 px.
		// The caller's width mode is kept.
		int widthSize = this.gridView.getMeasuredWidth() - this.gridView.getPaddingLeft() - this.gridView.getPaddingRight();
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int widthSpec = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);
		super.onMeasure(widthSpec, heightMeasureSpec);
	}
}
