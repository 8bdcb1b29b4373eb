package com.melrelor.doctor.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Dialog content inflated from a layout resource, with optional header and footer views above
 * and below it.
 */
public class LayoutDialogContent implements DialogContent {

	private final int layoutRes;
	/**
	 * Null until createView runs.
	 */
	private View contentView;
	private ViewGroup headerContainer;
	private ViewGroup footerContainer;
	/**
	 * A color resource id; 0 falls back to white.
	 */
	private int backgroundColor;
	private View.OnKeyListener keyListener;
	private View headerView;
	private View footerView;

	public LayoutDialogContent(int layoutRes) {
		this.layoutRes = layoutRes;
	}

	@Override
	public View getContentView() {
		return contentView;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		LinearLayout root = new LinearLayout(container.getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		headerContainer = new LinearLayout(container.getContext());
		((LinearLayout) headerContainer).setOrientation(LinearLayout.VERTICAL);
		footerContainer = new LinearLayout(container.getContext());
		((LinearLayout) footerContainer).setOrientation(LinearLayout.VERTICAL);
		contentView = inflater.inflate(layoutRes, root, false);
		if (backgroundColor == 0) {
			backgroundColor = android.R.color.white;
		}
		contentView.setBackgroundColor(container.getResources().getColor(backgroundColor));
		if (keyListener != null) {
			contentView.setOnKeyListener(keyListener);
		}
		root.addView(headerContainer);
		root.addView(contentView);
		root.addView(footerContainer);
		return root;
	}

	@Override
	public void setBackgroundColorRes(int resId) {
		backgroundColor = resId;
	}

	@Override
	public void setKeyListener(View.OnKeyListener listener) {
		this.keyListener = listener;
	}

	/**
	 * Must come after createView. Only the last header added is kept for getHeaderView.
	 */
	@Override
	public void addHeaderView(View view) {
		if (view != null) {
			headerContainer.addView(view);
			headerView = view;
		}
	}

	@Override
	public View getHeaderView() {
		return headerView;
	}

	/**
	 * Must come after createView. Only the last footer added is kept for getFooterView.
	 */
	@Override
	public void addFooterView(View view) {
		if (view != null) {
			footerContainer.addView(view);
			footerView = view;
		}
	}

	@Override
	public View getFooterView() {
		return footerView;
	}
}
