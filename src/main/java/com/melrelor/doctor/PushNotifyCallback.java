/*
 * Intercepts each push before it is shown, reading an integer "type" from its JSON custom content.
 * Type 3 becomes an ACTION_PHONE_HUNG_UP broadcast with no notification. Types 2 and 2101,
 * arriving while ChatActivity is on top in the foreground, become an ACTION_UPDATE_MSG broadcast.
 * Anything else is shown through doNotify, while empty custom content or bad JSON leads to
 * nothing.
 */
package com.melrelor.doctor;

import android.content.Intent;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.util.ActivityStack;
import com.melrelor.doctor.util.AppInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理通知事件
 */
class PushNotifyCallback implements XGPushNotifactionCallback {

    final AppContext appContext;

    PushNotifyCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void handleNotify(XGNotifaction xGNotifaction) {

        String title = xGNotifaction.getTitle();
        String content = xGNotifaction.getContent();
        String customContent = xGNotifaction.getCustomContent();
        if (null != customContent && customContent.trim().length() > 0) {
            try {
                JSONObject json = new JSONObject(customContent);
                // getInt throws when "type" is missing or not numeric; the catch below only logs,
                // so such a push is dropped.
                int type = json.getInt("type");
                if (type == 3) {
                    // 电话挂断的通知
                    Intent broadcast = new Intent(Constants.ACTION_PHONE_HUNG_UP);
                    // optString gives an empty string when order_id is absent, so receivers get ""
                    // rather than null.
                    broadcast.putExtra("order_id", json.optString("order_id"));
                    AppContext.instance.sendBroadcast(broadcast);

                } else {

                    ActivityStack activityStack = ActivityStack.getInstance();
                    // Any one of the three tests shows the notification: type 2 with ChatActivity
                    // on top in the foreground is broadcast instead, but the same push with the
                    // app in the background is shown.
                    if (!(activityStack.currentActivity() instanceof ChatActivity)
                            || AppInfoUtil.isBackground(AppContext.instance)
                            || (type != 2101 && type != 2)) {
                        xGNotifaction.doNotify();
                    } else {
                        // No notification over the open chat: it reloads on the update broadcast
                        // (ChatUpdateReceiver), as MessageReceiver sends it for a shown one.
                        Intent update = new Intent(Constants.ACTION_UPDATE_MSG);
                        update.putExtra("flag_notify_msg", json.optString("order_id"));
                        update.putExtra("record_id", json.optString("record_id"));
                        AppContext.instance.sendBroadcast(update);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
