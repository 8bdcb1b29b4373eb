package com.tencent.android.tpush;

/**
 * Stands in for the Tencent XG push SDK's "notification shown" result, given to
 * {@link XGPushBaseReceiver#onNotifactionShowedResult}.
 */
public class XGPushShowedResult {

    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final int notificationActionType;
    private final String activity;

    public XGPushShowedResult(long msgId, String title, String content, String customContent,
            int notificationActionType, String activity) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.notificationActionType = notificationActionType;
        this.activity = activity;
    }

    public long getMsgId() {
        return msgId;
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

    /** @return what opening the notification does (1: open an activity) */
    public int getNotificationActionType() {
        return notificationActionType;
    }

    /** @return the activity the notification opens, or null */
    public String getActivity() {
        return activity;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
