package com.qiniu.android.http;

/**
 * Stands in for the short-named upload response info of qiniu-android-sdk, passed to
 * {@link com.qiniu.android.b.p#a}. It carries the real {@link ResponseInfo} of the upload
 * (status, error, request id); the app reads only whether it is OK.
 */
public class o {

    /** The upload's real response info. */
    public final ResponseInfo info;

    public o(ResponseInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return String.valueOf(info);
    }
}
