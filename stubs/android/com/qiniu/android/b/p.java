package com.qiniu.android.b;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.o;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Stands in for the short-named upload completion callback of qiniu-android-sdk. It is the real
 * {@link UpCompletionHandler} with the callback under the name the app overrides:
 * {@link #a(String, o, JSONObject)} gets what {@code complete} gets, the response info wrapped in
 * an {@link o}.
 */
public interface p extends UpCompletionHandler {

    /**
     * Called on the main thread when an upload has ended.
     *
     * @param key the key the file was stored under
     * @param info the upload's response info
     * @param response the JSON the upload server answered, or null when the upload failed
     */
    void a(String key, o info, JSONObject response);

    @Override
    default void complete(String key, ResponseInfo info, JSONObject response) {
        a(key, new o(info), response);
    }
}
