package com.loopj.android.http;

/**
 * Stands in for the short-named handler type of android-async-http that the app's client calls
 * take ({@code ApiClient.putJson/postJson/getPlain/getWithAuth}). It is loopj's own
 * {@link ResponseHandlerInterface} under this name, so every handler the client is given is the
 * one the real {@link AsyncHttpClient} runs. {@link h} implements it.
 */
public interface aw extends ResponseHandlerInterface {
}
