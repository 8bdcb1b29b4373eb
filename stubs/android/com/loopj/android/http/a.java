package com.loopj.android.http;

import android.content.Context;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Stands in for the short-named asynchronous HTTP client of android-async-http that
 * {@code api.ApiClient} keeps. It is the real {@link AsyncHttpClient}; each short member hands the
 * call on to the loopj method named in its note.
 */
public class a extends AsyncHttpClient {

    /**
     * Adds (or replaces) a header sent with every later request: {@code addHeader}.
     */
    public void a(String header, String value) {
        addHeader(header, value);
    }

    /**
     * Sets the User-Agent header: {@code setUserAgent}.
     */
    public void a(String userAgent) {
        setUserAgent(userAgent);
    }

    /**
     * Called only by {@code ApiClient.enableCache}, which nothing calls. loopj keeps no response
     * cache (the app caches bodies itself in {@code ApiClient.sendRequest}), so this changes
     * nothing.
     */
    public void a(Context context, boolean enable) {
    }

    /**
     * POST with the given body and content type: {@code post(Context, String, HttpEntity, String, handler)}.
     */
    public RequestHandle a(Context context, String url, HttpEntity entity, String contentType, aw handler) {
        return post(context, url, entity, contentType, handler);
    }

    /**
     * PUT with the given body and content type: {@code put(Context, String, HttpEntity, String, handler)}.
     */
    public RequestHandle b(Context context, String url, HttpEntity entity, String contentType, aw handler) {
        return put(context, url, entity, contentType, handler);
    }

    /**
     * GET without parameters: {@code get(String, handler)}.
     */
    public RequestHandle b(String url, aw handler) {
        return get(url, handler);
    }

    /**
     * GET with the parameters added to the query string: {@code get(String, RequestParams, handler)}.
     */
    public RequestHandle b(String url, RequestParams params, aw handler) {
        return get(url, params, handler);
    }

    /**
     * POST without a body: {@code post(String, handler)}.
     */
    public RequestHandle c(String url, aw handler) {
        return post(url, handler);
    }

    /**
     * loopj runs every request in the one HttpContext that the client keeps, and httpclient writes
     * each request's connection there: a request sent while another one was being answered then
     * read the other's connection, already given back, and failed with "Connection has been shut
     * down". Each request gets a context of its own, on top of the shared one (cookies).
     */
    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
            String contentType, ResponseHandlerInterface responseHandler, Context context) {
        return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
    }
}
