package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

/**
 * Stands in for the short-named response handler base of android-async-http that
 * {@code base.ApiResponseHandler} extends. It is the real {@link AsyncHttpResponseHandler} (so it
 * can be held in fields of that type) with the callbacks under the names the app overrides:
 * {@link #a(int, Header[], byte[])} on success, {@link #a(int, Header[], byte[], Throwable)} on
 * failure and {@link #h()} when the request has finished.
 */
public abstract class h extends AsyncHttpResponseHandler implements aw {

    /**
     * The flag set through {@link #a(boolean)}; ApiClient sets it before each request and
     * ApiResponseHandler saves the response body only when it is true.
     */
    private Boolean flag = Boolean.FALSE;

    /**
     * Called with the status, headers and body of a 2xx answer. ApiClient also calls it itself,
     * with null headers, for a body read from its own cache.
     */
    public abstract void a(int statusCode, Header[] headers, byte[] responseBody);

    /**
     * Called with the status, headers, body (any of them may be null) and the error of a
     * request that failed.
     */
    public abstract void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    /**
     * Runs once a request has ended, after its success or failure callback.
     */
    public void h() {
        super.onFinish();
    }

    /**
     * Stores the flag that {@link #a()} returns.
     */
    public void a(boolean value) {
        flag = Boolean.valueOf(value);
    }

    /**
     * @return the flag last stored with {@link #a(boolean)} (false until then)
     */
    public Object a() {
        return flag;
    }

    /**
     * @return the URI of the request this handler answers
     */
    public URI b() {
        return getRequestURI();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }

    @Override
    public void onFinish() {
        h();
    }
}
