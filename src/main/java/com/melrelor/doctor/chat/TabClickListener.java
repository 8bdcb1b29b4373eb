/*
 * Click handler for one tab of a PagerSlidingTabStrip; it switches the strip's pager to the tab's
 * fixed index.
 */
package com.melrelor.doctor.chat;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int index;

    TabClickListener(PagerSlidingTabStrip strip, int index) {
        this.strip = strip;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        strip.pager.setCurrentItem(index);
    }
}
