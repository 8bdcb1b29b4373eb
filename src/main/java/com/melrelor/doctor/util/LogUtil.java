package com.melrelor.doctor.util;

import android.util.Log;

/**
 * Short error log under one tag.
 */
public class LogUtil {

    private static final String TAG = "APP_LOG";

    public static void e(String message) {
        Log.e(TAG, message);
    }

}
