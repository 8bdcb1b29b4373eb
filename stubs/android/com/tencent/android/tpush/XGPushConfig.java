package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stands in for the Tencent XG push SDK's settings (not rebuilt: no push service here).
 */
public class XGPushConfig {

    private XGPushConfig() {
    }

    /** Turns the SDK's debug logging on or off; the stand-in logs nothing either way. */
    public static void enableDebug(Context context, boolean debug) {
    }
}
