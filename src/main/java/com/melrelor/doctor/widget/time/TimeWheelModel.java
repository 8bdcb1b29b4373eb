package com.melrelor.doctor.widget.time;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measure for the time wheels. getTextSize() gives the screen height in pixels; the
 * picker takes a few hundredths of it as the wheel text size.
 */
public class TimeWheelModel {

    private final int screenHeight;

    public TimeWheelModel(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = metrics.heightPixels;
    }

    public int getTextSize() {
        return screenHeight;
    }
}
