/*
 * Mirrors every date the DatePicker reports into the Calendar it was given, with the month
 * zero-based as the picker gives it, so the caller's Calendar follows the picker.
 */
package com.melrelor.doctor.util;

import android.widget.DatePicker;

import java.util.Calendar;

final class DatePickerChangeListener implements DatePicker.OnDateChangedListener{
    final Calendar calendar;

    DatePickerChangeListener(final Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
    }
}
