/*
 * Web page screen: onRestoreState reads url and title from the launching intent, configures the
 * ProgressWebView with zoom, JavaScript and wide-viewport settings, then loads the url.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.widget.ProgressWebView;
import com.melrelor.patient.R;

public class WebBrowser extends BaseActivity {

    private String url;
    private String title = "健康助手";
    private ProgressWebView webView;

    /**
     * Needs webView found first; zoom level follows screen density: 120 dpi gives CLOSE, 160
     * MEDIUM, 213, 240 and 320 FAR, and any other density, such as 480, keeps the WebView's
     * default.
     */
    private void initExtras() {
        WebSettings ws = webView.getSettings();
        ws.setSupportZoom(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        setSearchMode(false);
        Intent intent = getIntent();
        // With an intent present, both fields take the extras as given, so a missing title extra
        // replaces the default with null.
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        setTitle(title);
        webView = (ProgressWebView) this.findViewById(R.id.webview);
        // Settings are applied before loadUrl so the first page load already uses them.
        initExtras();
        webView.loadUrl(url);
    }

    @Override
    public void setupTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected String getPageName() {
        return null;
    }

}
