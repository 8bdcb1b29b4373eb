/*
 * Page listener that keeps a PagerSlidingTabStrip's scroll and indicator position in step with its
 * pager. It then forwards each event to the strip's pageListener when one is set.
 */
package com.melrelor.doctor.chat;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    TabPageChangeListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        strip.currentPosition = position;
        strip.currentPositionOffset = positionOffset;

        // The scroll offset is the fraction scrolled times the current tab's width: an offset of
        // 0.5 on a 200-pixel tab gives 100.
        strip.scrollToChild(position, (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth()));

        strip.invalidate();

        if (strip.pageListener != null) {
            strip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // When scrolling settles, the strip snaps to the pager's current tab with no offset.
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }

        if (strip.pageListener != null) {
            strip.pageListener.onPageScrollStateChanged(state);
        }
    }

    public void onPageSelected(int position) {
        if (strip.pageListener != null) {
            strip.pageListener.onPageSelected(position);
        }
    }

}
