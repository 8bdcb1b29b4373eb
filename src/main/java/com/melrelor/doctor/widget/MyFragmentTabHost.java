/*
 * A FragmentTabHost where one tag can be locked. Selecting it jumps back to the last accepted tab
 * instead of switching fragments.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class MyFragmentTabHost extends FragmentTabHost {

	private String lockedTag;
	private String currentTag;

	public MyFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLockedTag(String tag) {
		lockedTag = tag;
	}

	@Override
	public void onTabChanged(String tabId) {
		// A null lockedTag never matches. A locked tab skips super, and re-selecting currentTag
		// runs the normal path for that tab.
		if (tabId.equals(lockedTag)) { // 某一选卡锁定
			setCurrentTabByTag(currentTag);
		} else {
			super.onTabChanged(tabId);
			currentTag = tabId;
		}
	}

}
