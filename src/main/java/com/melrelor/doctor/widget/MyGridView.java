/*
 * A GridView that measures its height to fit all of its rows rather than a bounded height.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * gridview的高度包裹内容
 * 
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The mode occupies a measure spec's top two bits, so Integer.MAX_VALUE / 4 is the largest
		// size that fits with AT_MOST.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
