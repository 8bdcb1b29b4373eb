/*
 * A GridView that accepts header views. Each header is wrapped in a HeaderContainer and recorded
 * as a HeaderInfo. setAdapter wraps the adapter in a HeaderAdapter only when headers exist, so
 * headers must be added before setAdapter. After each measure the column count is pushed to that
 * adapter, and child clipping is turned off by every constructor.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

	private static final String TAG = "HeaderGridView";

	private ArrayList<HeaderInfo> headers = new ArrayList<HeaderInfo>();

	public HeaderGridView(Context context) {
		super(context);
		initClipping();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClipping();
	}

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClipping();
	}

	/**
	 * Removes only the first entry holding the same view object, compared by identity.
	 */
	private void removeFromList(View view, ArrayList<HeaderInfo> list) {
		for (int i = 0, n = list.size(); i < n; i++) {
			if (list.get(i).view == view) {
				list.remove(i);
				break;
			}
		}
	}

	private void initClipping() {

		// Goes to super because this class's own setClipChildren does nothing.
		super.setClipChildren(false);
	}

	/**
	 * Ignores every call, so clipping stays off as initClipping set it.
	 */
	@Override
	public void setClipChildren(boolean clipChildren) {
	}

	public int getHeaderCount() {
		int count = 0;
		count += headers.size();
		return count;
	}

	/**
	 * 添加一个Header到GridView的第一行
	 * 
	 * @param v Header的View
	 */
	public void addHeaderView(View v) {
		addHeaderViewWithData(v, null, true);
	}

	/**
	 * 添加一个Header到GridView的第一行，与addHeaderView的区别是,可以附带数据并通过参数指定是否该行可被选中
	 * 
	 * @param v Header的View
	 */
	public void addHeaderViewWithData(View v, Object data, boolean selectable) {
		// Headers can be added before setAdapter, or later only if a HeaderAdapter is already
		// installed.
		ListAdapter adapter = getAdapter();

		if (adapter != null && !(adapter instanceof HeaderAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}

		HeaderInfo info = new HeaderInfo();
		FrameLayout fl = new HeaderContainer(this, getContext());
		fl.addView(v);
		info.container = fl;
		info.view = v;
		info.data = data;
		info.selectable = selectable;
		this.headers.add(info);

		// A HeaderAdapter that is already installed shares the headers list and is told to
		// refresh.
		if (adapter != null) {
			((HeaderAdapter) adapter).notifyHeadersChanged();
		}

	}

	/**
	 * Returns true only when the installed adapter reports a removal. The local list entry is
	 * dropped either way.
	 */
	public boolean removeHeaderView(View v) {
		boolean result = false;
		if (this.headers.size() > 0) {
			ListAdapter adapter = getAdapter();
			// The cast relies on addHeaderViewWithData and setAdapter never leaving a plain
			// adapter installed while headers exist.
			if (adapter != null && ((HeaderAdapter) adapter).removeHeader(v)) {
				result = true;
			}
			removeFromList(v, this.headers);
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderAdapter) {
			((HeaderAdapter) adapter).setNumColumns(getNumColumns());
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.headers.size() > 0) {
			final HeaderAdapter hadapter = new HeaderAdapter(this.headers,
					adapter);

			int numColumns = getNumColumns();

			// Counts of 1 or less are not passed on here; onMeasure supplies the count later.
			if (numColumns > 1) {
				hadapter.setNumColumns(numColumns);
			}

			super.setAdapter(hadapter);

		} else {
			super.setAdapter(adapter);
		}
	}
}
