package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for the short-named Umeng analytics entry point (not rebuilt: no analytics service
 * here). Every call is accepted and nothing is recorded or sent.
 */
public class c {

    /** Page shown (BaseFragment.onResume, BaseActivity.onResume); the name may be null. */
    public static void a(String pageName) {
    }

    /** Page left (BaseFragment.onPause, BaseActivity.onPause); the name may be null. */
    public static void b(String pageName) {
    }

    /** Activity session resumed (BaseActivity.onResume). */
    public static void b(Context context) {
    }

    /** Activity session paused (BaseActivity.onPause). */
    public static void a(Context context) {
    }

    /** An event with the given id happened (AnalyticsUtils.trackEvent). */
    public static void b(Context context, String eventId) {
    }

    /** The app is exiting; pending data would be flushed (MainActivity, before exitApp). */
    public static void e(Context context) {
    }
}
