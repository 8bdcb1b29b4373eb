/*
 * Pager adapter that serves pages from a list of prebuilt views. It caches the list size in count,
 * which setViews refreshes whenever the activity replaces the list.
 */
package com.melrelor.doctor.photo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {
    private int count;

    private ArrayList<View> views;

    final PhotoActivity activity;

    public ImagePagerAdapter(PhotoActivity activity, ArrayList views) {
        this.activity = activity;
        this.views = views;
        // A null list gives zero pages.
        this.count = (views == null ? 0 : views.size());
    }

    public void setViews(ArrayList<View> views2) {
        this.views = views2;
        this.count = (views == null ? 0 : views.size());
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position % count));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every page as stale, so notifyDataSetChanged after
        // setViews rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Any exception from addView, such as a view still attached, is ignored, and the view is
        // still returned as the page key.
        try {
            ((ViewPager) container).addView(views.get(position % count), 0);
        } catch (Exception e) {

        }
        // The modulo maps the pager index into the list, e.g. index 4 with 3 views gives view 1.
        return views.get(position % count);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
