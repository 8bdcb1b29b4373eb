package com.melrelor.doctor.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web view's top progress bar while a page loads and hides it once the page has
 * finished.
 */
class ProgressWebViewClient extends WebViewClient {

	final ProgressWebView webView;

	ProgressWebViewClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		webView.progressBar.setProgress(10);
		webView.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webView.progressBar.setProgress(100);
		webView.progressBar.setVisibility(View.GONE);
	}
}
