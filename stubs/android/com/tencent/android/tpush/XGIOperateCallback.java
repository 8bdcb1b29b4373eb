package com.tencent.android.tpush;

/**
 * Stands in for the Tencent XG push SDK's operation callback (not rebuilt: no push service
 * here), told how a {@link XGPushManager#registerPush(android.content.Context, String,
 * XGIOperateCallback)} went.
 */
public interface XGIOperateCallback {

    /**
     * @param data the device token
     * @param flag 0
     */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
