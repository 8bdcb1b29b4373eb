package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the Tencent XG push SDK's receiver base (not rebuilt: no push service here).
 * The app's receiver extends it and is declared in the manifest for the two actions below; this
 * class turns such a broadcast into the matching callback:
 * <ul>
 * <li>{@link #ACTION_PUSH_MESSAGE}: a pass-through message, extras {@link #EXTRA_TITLE},
 * {@link #EXTRA_CONTENT}, {@link #EXTRA_CUSTOM_CONTENT}, to {@link #onTextMessage};</li>
 * <li>{@link #ACTION_FEEDBACK} with {@link #EXTRA_FEEDBACK} {@link #FEEDBACK_SHOWED}: a
 * notification was shown (sent by {@link XGNotifaction#doNotify()}), to
 * {@link #onNotifactionShowedResult};</li>
 * <li>{@link #ACTION_FEEDBACK} with {@link #FEEDBACK_CLICKED}: a shown notification was opened
 * ({@link #EXTRA_ACTION_TYPE} 0) or cleared (2), to {@link #onNotifactionClickedResult}.</li>
 * </ul>
 * Nothing sends register, unregister or tag results.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public static final String EXTRA_FEEDBACK = "feedback";
    public static final String FEEDBACK_SHOWED = "showed";
    public static final String FEEDBACK_CLICKED = "clicked";

    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_NOTIFICATION_ACTION_TYPE = "notification_action_type";
    public static final String EXTRA_ACTIVITY = "activity";
    public static final String EXTRA_ACTION_TYPE = "action_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        } else if (ACTION_FEEDBACK.equals(action)) {
            String feedback = intent.getStringExtra(EXTRA_FEEDBACK);
            if (FEEDBACK_SHOWED.equals(feedback)) {
                onNotifactionShowedResult(context, new XGPushShowedResult(
                        intent.getLongExtra(EXTRA_MSG_ID, 0L), intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT),
                        intent.getIntExtra(EXTRA_NOTIFICATION_ACTION_TYPE, 1),
                        intent.getStringExtra(EXTRA_ACTIVITY)));
            } else if (FEEDBACK_CLICKED.equals(feedback)) {
                onNotifactionClickedResult(context, new XGPushClickedResult(
                        intent.getIntExtra(EXTRA_ACTION_TYPE, 0), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
            }
        }
    }

    /** A notification was shown. */
    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    /** A shown notification was opened (action type 0) or cleared (2). */
    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    /** Registering ended; error code 0 is success. */
    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    /** Unregistering ended; error code 0 is success. */
    public abstract void onUnregisterResult(Context context, int errorCode);

    /** Setting a tag ended; error code 0 is success. */
    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    /** Deleting a tag ended; error code 0 is success. */
    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    /** A pass-through message arrived. */
    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
