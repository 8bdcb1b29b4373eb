/*
 * Forwards a click on a grid cell to the owning WeekGridAdapter's listener, passing the WeekItem
 * bound to that cell.
 */
package com.melrelor.doctor.adapter;

import android.view.View;

import com.melrelor.doctor.entity.ServiceItem.WeekItem;

class WeekItemClickListener implements View.OnClickListener{
	final WeekGridAdapter adapter;
	final WeekItem item;
	WeekItemClickListener(WeekGridAdapter adapter,WeekItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemSelected(item);
	}
	
	
}
