/*
 * When the confirm button is pressed, reads the wheel picker's current date string and hands it
 * unchanged to the TextCallback. The wheel and the callback are fixed at construction, so each
 * dialog needs its own listener.
 */
package com.melrelor.doctor.util;

import android.content.DialogInterface;

import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.widget.time.WheelDatePicker;

final class TimeSelectConfirmListener implements DialogInterface.OnClickListener{
    final TextCallback listener;
    final WheelDatePicker timeWheel;

    TimeSelectConfirmListener(
            final TextCallback listener,
            final WheelDatePicker timeWheel
    ) {
        this.listener = listener;
        this.timeWheel = timeWheel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onText(this.timeWheel.getDateString());
    }
}
