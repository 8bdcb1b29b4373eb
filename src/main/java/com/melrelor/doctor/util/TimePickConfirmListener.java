/*
 * When the confirm button is pressed, copies the date and time pickers into the shared calendar
 * and sends the result to a TextCallback as text chosen by the picker type. Type 1 and type 5 send
 * yyyy-MM-dd, and any other type sends yyyy-MM-dd HH:mm. Every type except 5 sends an empty string
 * instead when the picked time is at least a minute before now.
 */
package com.melrelor.doctor.util;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.melrelor.doctor.callback.TextCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class TimePickConfirmListener implements DialogInterface.OnClickListener {
    final Calendar calendar;
    final DatePicker datePicker;
    final TimePicker timePicker;
    final int pickerType;
    final TextCallback listener;
    final SimpleDateFormat dateFormat;
    final SimpleDateFormat dateTimeFormat;

    TimePickConfirmListener(
            final Calendar calendar,
            final DatePicker datePicker,
            final TimePicker timePicker,
            final int pickerType,
            final TextCallback listener,
            final SimpleDateFormat dateFormat,
            final SimpleDateFormat dateTimeFormat
    ) {
        this.calendar = calendar;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.pickerType = pickerType;
        this.listener = listener;
        this.dateFormat = dateFormat;
        this.dateTimeFormat = dateTimeFormat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pickers are read again here, so the result is what they show at confirm time; a
        // hidden time picker still supplies the hour and minute.
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DATE, datePicker.getDayOfMonth());
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        if (pickerType == 1) {
            // The one-minute slack lets the current minute pass: picking 10:15 at 10:15:40 with
            // seconds 05 left from creation gives 10:15:05 + 60 s = 10:16:05, which is after now,
            // so it is accepted.
            if (calendar.getTimeInMillis() + 60 * 1000 > System.currentTimeMillis()) {
                listener.onText(dateFormat.format(calendar.getTime()));
            } else {
                listener.onText("");
            }
        } else if (pickerType == 5) {
            listener.onText(dateFormat.format(calendar.getTime()));
        } else if (calendar.getTimeInMillis() + 60 * 1000 > System.currentTimeMillis()) {
            listener.onText(dateTimeFormat.format(calendar.getTime()));
        } else {
            listener.onText("");
        }
    }
}
