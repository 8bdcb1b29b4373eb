/*
 * Placeholder for list screens that shows loading, error or empty feedback in place of content.
 * showState is the single entry point. It sets the icon, progress bar, message and whether a tap
 * is forwarded, and records the shown state in currentState. The setVisibility override sets that
 * record to STATE_HIDDEN whenever the view is set GONE. Taps on the view reach the listener from
 * setOnEmptyClickListener only while clicks are enabled, which loading turns off. The children are
 * built in the constructor, so the view can also be created from code.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrelor.doctor.util.NetUtil;
import com.melrelor.patient.R;

/**
 * 列表界面通用的提示界面，包括数据加载出错、无数据等提示界面
 * 
 */
public class EmptyView extends LinearLayout implements View.OnClickListener {

	public static final int STATE_ERROR = 1;
	public static final int STATE_LOADING = 2;
	public static final int STATE_EMPTY = 3;
	public static final int STATE_HIDDEN = 4;
	public static final int STATE_NO_DATA = 5;
	public static final int STATE_CUSTOM = 6;

	/**
	 * Public so callers can change the icon directly; the icon also gets its own click listener.
	 */
	public ImageView iconView;
	private ProgressBar progressBar;
	OnClickListener clickListener;
	/**
	 * Starts at 0, which matches no state constant, until showState, hide or setVisibility(GONE)
	 * runs.
	 */
	private int currentState;
	private RelativeLayout errorLayout;
	private TextView messageView;
	/**
	 * Within this class only showState changes this flag: false while loading, true for error,
	 * empty and no-data.
	 */
	boolean clickEnabled = true;
	/**
	 * Empty means the default no-data text is used.
	 */
	private String emptyMessage = "";
	private final Context context;

	public EmptyView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {

		View view = View.inflate(context, R.layout.layout_empty_view, null);

		iconView = (ImageView) view.findViewById(R.id.img_error_layout);
		messageView = (TextView) view.findViewById(R.id.tv_error_layout);
		errorLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
		progressBar = (ProgressBar) view.findViewById(R.id.animProgress);
		this.setBackgroundColor(Color.WHITE);

		// Registers itself so that onClick can gate taps through clickEnabled.
		setOnClickListener(this);

		iconView.setOnClickListener(new EmptyViewClickListener(this));
		addView(view);
		setContext(context);

	}

	public void hide() {
		currentState = STATE_HIDDEN;
		setVisibility(GONE);
	}

	public void setIconResource(int resid) {
		try {
			// Exceptions from the resource lookup are swallowed, leaving the previous icon in
			// place.
			iconView.setBackgroundResource(resid);
		} catch (Exception e) {

		}

	}

	public void setContext(Context context) {

	}

	public void setOnEmptyClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setClickEnabled(boolean enabled) {
	}

	public int getState() {
		return currentState;
	}

	/**
	 * Same as showState.
	 */
	public void setState(int state) {
		showState(state);
	}

	public void showState(int state) {
		// The view is made visible first, even for STATE_CUSTOM or an unknown number; those change
		// nothing else and leave currentState as it was.
		setVisibility(VISIBLE);
		switch (state) {
		case STATE_ERROR:// page_icon_network
			currentState = STATE_ERROR;
			// When checkNetwork returns true, the no_net text and the failure picture are shown;
			// otherwise the click-to-refresh text and the network icon are shown.
			if (NetUtil.checkNetwork(context)) {
				messageView.setText(R.string.no_net);
				iconView.setBackgroundResource(R.drawable.pagefailed_bg);
			} else {
				messageView
						.setText(R.string.error_view_load_error_click_to_refresh);
				iconView.setBackgroundResource(R.drawable.page_icon_network);
			}
			iconView.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
			clickEnabled = true;
			break;
		case STATE_LOADING:
			currentState = STATE_LOADING;
			progressBar.setVisibility(VISIBLE);
			iconView.setVisibility(GONE);
			messageView.setText("加载中...");
			clickEnabled = false;
			break;
		case STATE_EMPTY:
			currentState = STATE_EMPTY;
			iconView.setBackgroundResource(R.drawable.page_icon_empty);
			iconView.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
			showEmptyMessage();
			clickEnabled = true;
			break;
		case STATE_HIDDEN:
			// setVisibility(GONE) records STATE_HIDDEN through the override below.
			this.setVisibility(GONE);
			break;
		// Handled exactly like STATE_EMPTY.
		case STATE_NO_DATA:
			currentState = STATE_NO_DATA;
			iconView.setBackgroundResource(R.drawable.page_icon_empty);
			iconView.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
			showEmptyMessage();
			clickEnabled = true;
			break;
		default:
			break;
		}
	}

	public void setEmptyMessage(String emptyMessage) {
		this.emptyMessage = emptyMessage;
	}

	public boolean isError() {
		return currentState == STATE_ERROR;
	}

	public boolean isLoading() {
		return currentState == STATE_LOADING;
	}

	public void onShown() {
	}

	public void showEmptyMessage() {
		// Example: after setEmptyMessage("暂无订单") that text is shown; with the default "" it falls
		// back to 无数据.
		if (!emptyMessage.equals("")) {
			messageView.setText(emptyMessage);
		} else {
			messageView.setText("无数据");
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		onShown();
	}

	@Override
	public void onClick(View v) {
		// A tap while loading is dropped, and with no listener set nothing happens.
		if (clickEnabled && clickListener != null) {
			clickListener.onClick(v);
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void setVisibility(int visibility) {
		// INVISIBLE and VISIBLE leave currentState alone; only GONE overwrites it.
		if (visibility == GONE) {
			currentState = STATE_HIDDEN;
		}
		super.setVisibility(visibility);
	}

}
