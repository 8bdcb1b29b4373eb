/*
 * Splits a doctor's bookable slots over ViewPager pages of 21. The constructor finds the week 1
 * and week 2 entries of the appointment list and appends week 2's slots to week 1's list. Each
 * page then gets a HeaderGridView with its own WeekGridAdapter over a slice of that merged list.
 */
package com.melrelor.doctor.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.ServiceItem.WeekItem;
import com.melrelor.doctor.entity.ServiceItem.WeekServiceInfo;
import com.melrelor.doctor.widget.HeaderGridView;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class WeekPagerAdapter extends PagerAdapter {
	/**
	 * The number of slots per page, which is also the stride between page start indices.
	 */
	private static final int PAGE_SIZE = 21;
	private List<WeekItem> items;//合并两周数据
	private Activity activity;
	private OnWeekItemSelectedListener listener;
	/**
	 * The array has two slots, so instantiateItem works only for page positions 0 and 1, that is,
	 * up to 42 merged slots. Each slot keeps the first adapter created for that page.
	 */
	private WeekGridAdapter[] gridAdapters = new WeekGridAdapter[2];

	private WeekServiceInfo firstWeek;
	private WeekServiceInfo secondWeek;
	private List<WeekServiceInfo> appointList;

	public WeekPagerAdapter(Activity activity,ServiceItem info,OnWeekItemSelectedListener listener) {
		appointList = info.getAppoint_list();
		//合并第一周和第二周数据
		for(WeekServiceInfo item:appointList){
			// Needs entries for both weeks; if a week appears more than once, the last entry wins.
			if(item.getWeek() == 1){
				firstWeek = item;
			}else if(item.getWeek() == 2){
				secondWeek = item;
			}
		}
		firstWeek.getInfo().addAll(secondWeek.getInfo());
		items = firstWeek.getInfo();
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Rounds up: 28 slots gives 28 / 21.0 = 1.33, so 2 pages.
		return (int) Math.ceil(items.size() / (PAGE_SIZE * 1.0));
	}

	@Override
	public Object instantiateItem(View container, int pagePosition) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.layout_plus_select_doctor_grid, null);
		// Page 1 with 28 slots starts at index 21 and copies indices 21 to 27, because the loop
		// skips indices past the end.
		int startprice = pagePosition * PAGE_SIZE;
		List<WeekItem> items_t = new ArrayList<WeekItem>();
		for (int i = startprice; i < (startprice + PAGE_SIZE); i++) {
			if (i < items.size()) {
				items_t.add(items.get(i));
			}
		}
		HeaderGridView grid = (HeaderGridView) view.findViewById(R.id.date_grid);
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_left);
		WeekGridAdapter adapter = new WeekGridAdapter(activity.getApplicationContext(), items_t,
				pagePosition,listener);
		View header = activity.getLayoutInflater().inflate(R.layout.layout_header, null);
		// A page built again gets a new adapter that is not stored, so getGridAdapters keeps
		// returning the first one.
		if(gridAdapters[pagePosition] == null){
			gridAdapters[pagePosition] = adapter;
		}
		grid.addHeaderView(header);
		grid.setAdapter(adapter);
		int height = grid.getLayoutParams().height;
		// The side layout is made 30 shorter than the grid's declared height.
		ll.getLayoutParams().height = height-30;
		((ViewPager) container).addView(view);
		return view;
	}

	public void onPageSelected(int i) {
	}

	public WeekGridAdapter[] getGridAdapters(){
		return gridAdapters;
	}

	@Override
	public void destroyItem(View container, int position, Object view) {
		((ViewPager) container).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// instantiateItem returns the page view itself, so matching is by identity.
		return view == obj;
	}
}
