package com.melrelor.doctor.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet att) {
		super(context, att);
	}

	// measure with the largest height so every row is shown and the grid never scrolls
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is Integer.MAX_VALUE >> 2 because MeasureSpec keeps its mode in the top two
		// bits, so the size has to fit in the low 30.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2
				, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
