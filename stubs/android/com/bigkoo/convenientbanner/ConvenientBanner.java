package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.Holder;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for Bigkoo ConvenientBanner (not served), as a small working banner: a
 * {@link ViewPager} with one page per data item, each page made by a
 * {@link com.bigkoo.convenientbanner.holder.Holder} from the {@link i} factory, a row of page
 * indicators along the bottom, a click listener told the clicked page's position, and automatic
 * turning to the next page (after the last, back to the first). Usable from an XML layout.
 */
public class ConvenientBanner extends FrameLayout {

    /** Page-turn effects. */
    public enum Transformer {
        /** The plain sideways slide. */
        DefaultTransformer
    }

    private final ViewPager pager;
    private final LinearLayout indicatorRow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, turnInterval);
        }
    };

    private i factory;
    private List<?> data = Collections.emptyList();
    private l clickListener;
    private int[] indicatorDrawables;
    private long turnInterval;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        rowParams.bottomMargin = margin;
        addView(indicatorRow, rowParams);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * Shows one page per item of the data, made by the factory's holders; clicks on a page go to
     * the listener (may be null). Starts at the first page.
     */
    public ConvenientBanner a(i holderFactory, List<?> pageData, l listener) {
        factory = holderFactory;
        data = pageData == null ? Collections.emptyList() : pageData;
        clickListener = listener;
        pager.setAdapter(new PageAdapter());
        buildIndicators();
        return this;
    }

    /**
     * Sets the page indicator drawables: [0] for the other pages, [1] for the current one.
     */
    public ConvenientBanner a(int[] drawables) {
        indicatorDrawables = drawables;
        buildIndicators();
        return this;
    }

    /**
     * Sets the page-turn effect. {@link Transformer#DefaultTransformer}, the only one, is the
     * plain slide the pager does by itself, so nothing changes.
     */
    public ConvenientBanner a(Transformer transformer) {
        return this;
    }

    /**
     * Starts turning to the next page every given number of milliseconds.
     */
    public ConvenientBanner a(long interval) {
        turnInterval = interval;
        handler.removeCallbacks(turnTask);
        handler.postDelayed(turnTask, interval);
        return this;
    }

    /**
     * Stops turning pages automatically.
     */
    public void d() {
        handler.removeCallbacks(turnTask);
    }

    private void buildIndicators() {
        indicatorRow.removeAllViews();
        if (indicatorDrawables == null || indicatorDrawables.length < 2) {
            return;
        }
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int index = 0; index < data.size(); index++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicatorRow.addView(dot);
        }
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        if (indicatorDrawables == null || indicatorDrawables.length < 2) {
            return;
        }
        for (int index = 0; index < indicatorRow.getChildCount(); index++) {
            ((ImageView) indicatorRow.getChildAt(index)).setImageResource(
                    index == position ? indicatorDrawables[1] : indicatorDrawables[0]);
        }
    }

    /** Makes each page with a new holder from the factory. */
    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<Object> holder = (Holder<Object>) factory.a();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.a(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
