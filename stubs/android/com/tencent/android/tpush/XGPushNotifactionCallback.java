package com.tencent.android.tpush;

/**
 * Stands in for the Tencent XG push SDK's notification callback (SDK spelling "Notifaction"),
 * set with {@link XGPushManager#setNotifactionCallback}: it gets each arriving notification and
 * decides whether to show it ({@link XGNotifaction#doNotify()}).
 */
public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction notification);
}
