package com.tencent.android.tpush;

/**
 * Stands in for the Tencent XG push SDK's register result, given to
 * {@link XGPushBaseReceiver#onRegisterResult} (nothing sends one here).
 */
public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    /** @return the device token */
    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
