package com.melrelor.doctor.ui.healthfiles;

import android.support.v4.view.ViewPager;

/**
 * Tab changes in HealthFilesActivity. The keyboard of the profile form is put away when another
 * tab is shown.
 */
class HealthFilesPageListener implements ViewPager.OnPageChangeListener {

    final HealthFilesActivity activity;

    HealthFilesPageListener(HealthFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.hideKeyboard();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
