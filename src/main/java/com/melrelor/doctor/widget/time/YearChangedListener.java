/*
 * Recomputes the day wheel's length whenever the year wheel moves, using the month currently on
 * the month wheel; the adapter is replaced for every month, though only February depends on the
 * year.
 */
package com.melrelor.doctor.widget.time;

import java.util.List;

class YearChangedListener implements OnWheelChangedListener {

    final WheelDatePicker picker;

    final List longMonths;

    final List shortMonths;

    YearChangedListener(WheelDatePicker picker, List longMonths, List shortMonths) {
        super();
        this.picker = picker;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

   
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The index is an offset, e.g. index 34 with startYear 1990 gives 2024.
        int year_num = newValue + WheelDatePicker.startYear;
        // The month wheel index is zero-based, so one is added to match the strings in the lists.
        if (longMonths.contains(String
                .valueOf(picker.monthWheel.getCurrentItem() + 1))) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String
                .valueOf(picker.monthWheel.getCurrentItem() + 1))) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Gregorian rule: 2100 is divisible by 100 but not 400, so February gets 28 days; 2000
            // gets 29.
            if ((year_num % 4 == 0 && year_num % 100 != 0)
                    || year_num % 400 == 0) {
                picker.dayWheel
                        .setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                picker.dayWheel
                        .setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
    }
}
