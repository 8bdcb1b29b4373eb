/*
 * A WebView that carries a horizontal progress bar, 3 px high, as a child placed at its top-left.
 * onScrollChanged moves the bar to the current scroll offset so it stays at the top of the visible
 * area. A ProgressWebViewClient built with this view is installed as the page client.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

    /**
     * Left package-visible so other classes in this package can reach the bar.
     */
    ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        //设置进度条位置在顶部
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(progressBar);

        setWebViewClient(new ProgressWebViewClient(this));
    }

    //设置内容跟着滚动
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The cast holds because the constructor gave the bar AbsoluteLayout.LayoutParams.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
