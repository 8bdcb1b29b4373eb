/*
 * Shows the service agreement, a bundled HTML page from the app's assets, in a WebView. initViews
 * looks up the WebView. setupTitle then sets the title, configures the WebView through initExtras
 * and loads the page. setupTitle therefore relies on initViews having run first.
 */
package com.melrelor.doctor.ui;

import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class ActivityAgreement extends BaseActivity {
	
	private WebView webView;

	@Override
	protected String getPageName() {
		return null;
	}
	
	private void initExtras() {
		
		// Colour 0 is fully transparent, and the background's alpha is cleared as well, so the
		// layout behind the page shows through.
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);
		
		WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

		// Picks a default zoom from the screen density bucket. High, extra-high and TV densities
		// get FAR, medium gets MEDIUM and low gets CLOSE. Any other density, such as xxhigh,
		// leaves the WebView default in place.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		if (density == DisplayMetrics.DENSITY_HIGH) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_MEDIUM) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (density == DisplayMetrics.DENSITY_LOW) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (density == DisplayMetrics.DENSITY_XHIGH) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_TV) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}
	

	@Override
	public int getLayoutId() {
		return R.layout.activity_agreement;
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void setupTitle() {
		setTitle("康健通服务协议");
		initExtras();
		
		webView.loadUrl("file:///android_asset/htmlfile/index.html");
	}
	
	@Override
	public void initViews() {
		setSearchMode(false);
		webView = (WebView)findViewById(R.id.webView);
	}

}
