/*
 * Resizes the picker's day wheel whenever the month wheel moves, choosing 31, 30, 29 or 28 days
 * from the two month lists it shares with the picker and, for February, from the year currently
 * shown on the year wheel.
 */
package com.melrelor.doctor.widget.time;

import java.util.List;

class MonthChangedListener implements OnWheelChangedListener {

    final WheelDatePicker picker;

    final List longMonths;

    final List shortMonths;

    MonthChangedListener(WheelDatePicker picker, List longMonths, List shortMonths) {
        super();
        this.picker = picker;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

   
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel index is zero-based, so index 1 becomes month 2; it is turned into a string
        // because both lists hold month numbers as strings.
        int n_month = newValue + 1;
        if (longMonths.contains(String
                .valueOf(n_month))) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String
                .valueOf(n_month))) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Reached only for a month in neither list, which among 1 to 12 is February; the year
            // is rebuilt from the year wheel index, e.g. index 10 with startYear 1990 gives 2000,
            // divisible by 400, so 29 days.
            if (((picker.yearWheel.getCurrentItem()+WheelDatePicker.startYear) % 4 == 0 && (picker.yearWheel.getCurrentItem()+WheelDatePicker.startYear) % 100 != 0)
                    || (picker.yearWheel.getCurrentItem()+WheelDatePicker.startYear) % 400 == 0) {
                picker.dayWheel
                        .setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                picker.dayWheel
                        .setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
    }
}
