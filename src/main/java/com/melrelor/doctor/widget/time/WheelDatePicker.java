/*
 * Builds a date and time picker from wheels found inside a supplied root view, in one of three
 * modes: date and time, date only, or year only. setDateTime must run first: it looks up the
 * wheels, gives each a numeric range, selects the given values and, in the two date modes,
 * attaches the year and month listeners so the day range follows later changes. getDateString
 * reads the wheels back as text. Every wheel stores an index, not a value: year index is year
 * minus startYear, month and day indices are their one-based values minus one.
 */
package com.melrelor.doctor.widget.time;

import android.view.View;

import com.melrelor.patient.R;

import java.util.Arrays;
import java.util.List;

public class WheelDatePicker {
	private View rootView;

	/**
	 * Left package-visible so YearChangedListener and MonthChangedListener can read the year and
	 * month wheels and replace the day wheel's adapter.
	 */
	WheelView yearWheel;

	WheelView monthWheel;

	WheelView dayWheel;

	private WheelView hourWheel;

	private WheelView minuteWheel;

	private int type; // 1 date , 2 year , 0 default(date time)

	/**
	 * Must be set before setDateTime, which scales it with integer division by 100, so any value
	 * below 100 gives every wheel a size of 0.
	 */
	public int textSize;

	/**
	 * Static, so every picker and both listeners share it; changing it after a picker is set up
	 * changes which year an existing year index is read as.
	 */
	static int startYear = 1990;

	private static int endYear = 2100;

	/**
	 * Only stores the view; the wheel fields stay null until setDateTime looks them up.
	 */
	public WheelDatePicker(View rootView) {
		this.rootView = rootView;
		this.type = 0;
		setView(rootView);
	}

	public WheelDatePicker(View rootView, int type) {
		this.rootView = rootView;
		this.type = type;
		setView(rootView);
	}

	public static void setStartYear(int startYear) {
		WheelDatePicker.startYear = startYear;
	}

	public static int getStartYear() {
		return startYear;
	}

	public static void setEndYear(int year) {
		WheelDatePicker.endYear = year;
	}

	public static int getEndYear() {
		return WheelDatePicker.endYear;
	}

	public View getView() {
		return rootView;
	}

	/**
	 * Hour and minute default to zero; monthOfYear is zero-based, as in setDateTime.
	 */
	public void setDate(int year, int monthOfYear, int dayOfMonth) {
		setDateTime(year, monthOfYear, dayOfMonth, 0, 0);
	}

	/**
	 * Expects a zero-based monthOfYear (0 is January), a one-based dayOfMonth, and a year within
	 * startYear to endYear, since year minus startYear becomes the wheel index, e.g. 2020 with
	 * startYear 1990 selects index 30.
	 */
	public void setDateTime(int year, int monthOfYear, int dayOfMonth,
			int hour, int minute) {

		// Month numbers are kept as strings and compared against String.valueOf of the one-based
		// month; February is deliberately in neither list so it falls through to the leap-year
		// test.
		String[] longMonthArray = { "1", "3", "5", "7", "8", "10", "12" };
		String[] shortMonthArray = { "4", "6", "9", "11" };
		List<String> longMonths = Arrays.asList(longMonthArray);
		List<String> shortMonths = Arrays.asList(shortMonthArray);

		yearWheel = (WheelView) rootView.findViewById(R.id.year);
		monthWheel = (WheelView) rootView.findViewById(R.id.month);
		dayWheel = (WheelView) rootView.findViewById(R.id.day);
		hourWheel = (WheelView) rootView.findViewById(R.id.hour);
		minuteWheel = (WheelView) rootView.findViewById(R.id.min);
		// Both listeners are built in every mode, but they are attached only in modes 0 and 1.
		YearChangedListener yearListener = new YearChangedListener(this,
				longMonths, shortMonths);
		MonthChangedListener monthListener = new MonthChangedListener(this,
				longMonths, shortMonths);

		// Year-only mode sets up just the year wheel and attaches no listeners, since the day
		// wheel is hidden.
		if (type == 2) {
			dayWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
			yearWheel.setCyclic(true);
			yearWheel.setLabel("");
			yearWheel.setCurrentItem(year - startYear);
		} else if (type == 0) {
			yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
			yearWheel.setCyclic(true);
			yearWheel.setLabel("");
			yearWheel.setCurrentItem(year - startYear);
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCyclic(true);
			monthWheel.setLabel("");
			monthWheel.setCurrentItem(monthOfYear);
			dayWheel.setCyclic(true);
			// The initial day range is computed here from the arguments; the listeners only react
			// to later changes. Example: monthOfYear 1 and year 2024 give "2", in neither list,
			// and 2024 is divisible by 4 but not 100, so 29 days.
			if (longMonths.contains(String.valueOf(monthOfYear + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (shortMonths.contains(String.valueOf(monthOfYear + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
			dayWheel.setLabel("");
			dayWheel.setCurrentItem(dayOfMonth - 1);
			hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
			hourWheel.setCyclic(true);
			hourWheel.setLabel("");
			hourWheel.setCurrentItem(hour);
			minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
			minuteWheel.setCyclic(true);
			minuteWheel.setLabel("");
			minuteWheel.setCurrentItem(minute);

			// From here on, any change of year or month replaces the day wheel's adapter through
			// the listeners.
			yearWheel.addChangingListener(yearListener);
			monthWheel.addChangingListener(monthListener);
			
		} else if (type == 1) {
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
			yearWheel.setCyclic(true);
			yearWheel.setLabel("");
			yearWheel.setCurrentItem(year - startYear);
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCyclic(true);
			monthWheel.setLabel("");
			monthWheel.setCurrentItem(monthOfYear);
			dayWheel.setCyclic(true);
			if (longMonths.contains(String.valueOf(monthOfYear + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (shortMonths.contains(String.valueOf(monthOfYear + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
			dayWheel.setLabel("");
			dayWheel.setCurrentItem(dayOfMonth - 1);
			yearWheel.addChangingListener(yearListener);
			monthWheel.addChangingListener(monthListener);
		}

		// This local shadows the public textSize field that it is derived from.
		int textSize = 0;

		// Example: a field value of 250 in mode 0 gives 250 / 100 = 2, times 3 = 6.
		if (type == 0)
			textSize = (this.textSize / 100) * 3;
		else if (type == 1)
			textSize = (this.textSize / 100) * 4;
		else if (type == 2)
			textSize = (this.textSize / 100) * 6;

		// All five wheels get the size, including the ones hidden in modes 1 and 2.
		dayWheel.textSize = textSize;
		monthWheel.textSize = textSize;
		yearWheel.textSize = textSize;
		hourWheel.textSize = textSize;
		minuteWheel.textSize = textSize;
	}

	/**
	 * Only replaces rootView; the wheels are looked up from it again on the next setDateTime.
	 */
	public void setView(View view) {
		rootView = view;
	}

	/**
	 * Adds the offsets back without zero padding: year index 30, month index 0, day index 4, hour
	 * 9, minute 5 give "2020-1-5 9:5" in mode 0; any type other than 0, 1 or 2 returns an empty
	 * string.
	 */
	public String getDateString() {
		StringBuffer sb = new StringBuffer();
		if (type == 1) {
			sb.append(yearWheel.getCurrentItem() + startYear).append("-")
					.append(monthWheel.getCurrentItem() + 1).append("-")
					.append(dayWheel.getCurrentItem() + 1);
		} else if (type == 0) {
			sb.append(yearWheel.getCurrentItem() + startYear).append("-")
					.append(monthWheel.getCurrentItem() + 1).append("-")
					.append(dayWheel.getCurrentItem() + 1).append(" ")
					.append(hourWheel.getCurrentItem()).append(":")
					.append(minuteWheel.getCurrentItem());
		} else if (type == 2) {
			sb.append(yearWheel.getCurrentItem() + startYear);
		}
		return sb.toString();
	}
}
