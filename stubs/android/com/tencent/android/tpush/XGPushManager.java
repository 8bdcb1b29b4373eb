package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

/**
 * Stands in for the Tencent XG push SDK's entry point (not rebuilt: there is no push server
 * here). Registering always succeeds locally: the callback gets {@code onSuccess} with this
 * install's device token (a random id made once per process) and flag 0, on the calling thread.
 * No message ever arrives by itself; a notification reaches the app only when an
 * {@link XGNotifaction} is handed to the callback set here, and messages and feedback reach the
 * app's {@link XGPushBaseReceiver} only as broadcasts (see there).
 */
public class XGPushManager {

    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    private static XGPushNotifactionCallback notifactionCallback;

    private XGPushManager() {
    }

    /**
     * Sets the callback that gets each arriving notification.
     */
    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /**
     * @return the callback set with {@link #setNotifactionCallback}, or null
     */
    public static XGPushNotifactionCallback getNotifactionCallback() {
        return notifactionCallback;
    }

    /**
     * Registers this device under the given account ("*" for none) and tells the callback.
     */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onSuccess(TOKEN, 0);
        }
    }

    /**
     * Registers this device under the given account ("*" for none).
     */
    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }
}
