/*
 * Keeps a FaceFragment's dot indicators in step with its pager by giving the selected page's dot
 * the selected drawable and every other dot the normal one.
 */
package com.melrelor.doctor.chat;

import android.support.v4.view.ViewPager;

import com.melrelor.patient.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {

    final FaceFragment fragment;

    FacePageChangeListener(FaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Relies on pointViews holding one dot per page in page order, as onCreateView builds it.
        for (int i = 0; i < fragment.pointViews.size(); i++) {
            if (position == i) {
                fragment.pointViews.get(i).setBackgroundResource(R.drawable.point_selected);
            } else {
                fragment.pointViews.get(i).setBackgroundResource(R.drawable.point_normal);
            }
        }

    }
}
