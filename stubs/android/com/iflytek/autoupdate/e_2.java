package com.iflytek.autoupdate;

import android.content.Context;

/**
 * Stands in for the short-named iFlytek auto-update manager (not rebuilt: no update service
 * here). Its settings are accepted and an update check finds no update, so nothing is
 * downloaded or shown and no listener is called.
 */
public class e_2 {

    private e_2() {
    }

    /**
     * @return an update manager for the given context
     */
    public static e_2 a(Context context) {
        return new e_2();
    }

    /** Accepts the switch the app sets before checking (MainActivity passes false). */
    public void a(boolean value) {
    }

    /** Accepts a key/value setting such as "update_wifi" or "update_style". */
    public void a(String key, String value) {
    }

    /**
     * Checks for an update: there is none, so this returns without showing anything.
     */
    public void a(Context context, f listener) {
    }
}
