package com.tencent.android.tpush;

/**
 * Stands in for the Tencent XG push SDK's "notification opened or cleared" result, given to
 * {@link XGPushBaseReceiver#onNotifactionClickedResult}.
 */
public class XGPushClickedResult {

    private final int actionType;
    private final String customContent;

    public XGPushClickedResult(int actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    /** @return 0 when the notification was opened, 2 when it was cleared */
    public int getActionType() {
        return actionType;
    }

    /** @return the notification's key/value JSON, or null */
    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [actionType=" + actionType + ", customContent=" + customContent + "]";
    }
}
