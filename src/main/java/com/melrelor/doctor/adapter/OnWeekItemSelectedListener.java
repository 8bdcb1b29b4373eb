/*
 * Callback told which WeekItem a user tapped in a week grid; WeekItemClickListener invokes it.
 */
package com.melrelor.doctor.adapter;

import com.melrelor.doctor.entity.ServiceItem.WeekItem;

public interface OnWeekItemSelectedListener {
	public void onItemSelected(WeekItem item);
}
