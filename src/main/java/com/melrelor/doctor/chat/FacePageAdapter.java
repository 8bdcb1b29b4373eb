/*
 * Pager adapter over a list of prebuilt page views. instantiateItem adds the page at a position to
 * the pager and returns the view itself, isViewFromObject then matches a view by identity, and
 * destroyItem removes the page again.
 */
package com.melrelor.doctor.chat;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class FacePageAdapter extends PagerAdapter {

    private List<View> pages;
    final FaceFragment fragment;

    public FacePageAdapter(FaceFragment fragment, List<View> pages) {
        this.fragment = fragment;
        this.pages = pages;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));

    }

    @Override
    public int getCount() {
        // The count follows the list that FaceFragment built, so that list must not change while
        // the pager uses it.
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
