/*
 * A ViewPager listener whose only effect is to write each selected page number into the activity's
 * pageIndex field; scroll progress and scroll-state changes are ignored.
 */
package com.melrelor.doctor.photo;

import android.support.v4.view.ViewPager;

/**
 * Keeps PhotoActivity.pageIndex on the page shown, which the delete button removes.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;

	PageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
