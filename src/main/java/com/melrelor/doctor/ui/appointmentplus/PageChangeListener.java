/*
 * Keeps the tab buttons in step with the date pager: page 0 sets currentTab to 1 and checks
 * rb_tab1, any other page sets currentTab to page + 1 and checks rb_tab3.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {

    PageChangeListener(DoctorSelectFragment outer) {
        this.outer = outer;
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        outer.currentTab = arg0 + 1;
        if (arg0 == 0) {

            // Checking a button fires TabCheckListener, whose switchTab targets the page the pager
            // is already on.
            outer.tab1Button.setChecked(true);

        } else {
            outer.tab3Button.setChecked(true);
        }

    }
    final DoctorSelectFragment outer;
}
