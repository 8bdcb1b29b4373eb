package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Stands in for the Tencent XG push SDK's arriving notification (SDK spelling "Notifaction"),
 * handed to {@link XGPushNotifactionCallback#handleNotify}. {@link #doNotify()} shows it in the
 * status bar and then tells the app's {@link XGPushBaseReceiver} that it was shown; opening it
 * from the status bar tells the receiver that it was clicked (action type 0).
 */
public class XGNotifaction {

    private static final String CHANNEL_ID = "xg_push";

    private final Context context;
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;

    public XGNotifaction(Context context, long msgId, String title, String content, String customContent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** @return the notification's key/value JSON, or null */
    public String getCustomContent() {
        return customContent;
    }

    /**
     * Shows the notification and sends the "shown" feedback to the app's push receiver.
     */
    public void doNotify() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        Intent clicked = feedback(XGPushBaseReceiver.FEEDBACK_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, (int) msgId, clicked, flags));
        manager.notify((int) msgId, builder.build());

        context.sendBroadcast(feedback(XGPushBaseReceiver.FEEDBACK_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ACTION_TYPE, 1));
    }

    /** A feedback broadcast of the given kind for this app's receiver, with the custom content. */
    private Intent feedback(String kind) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, kind)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
    }
}
