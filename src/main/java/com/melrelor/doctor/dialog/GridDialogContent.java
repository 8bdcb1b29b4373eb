/*
 * Fills a dialog with a fixed-column GridView plus separate header and footer containers, and
 * turns grid clicks into ItemSelectListener calls. createView must run first, since setAdapter and
 * the add methods use the views it creates. The background color resource is read once inside
 * createView. The key listener is read on every key event through GridKeyForwarder.
 */
package com.melrelor.doctor.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.melrelor.patient.R;

/**
 * 对话框格网内容View。
 * 
 * 
 */
public class GridDialogContent implements AdapterView.OnItemClickListener, AdapterDialogContent {

	private GridView gridView;
	/**
	 * 格网列数
	 */
	private final int numColumns;

	private ViewGroup footerContainer;
	private ViewGroup headerContainer;

	/**
	 * 背景色
	 */
	private int backgroundColor;
	/**
	 * 键盘事件
	 */
	View.OnKeyListener keyListener;
	/**
	 * 头部视图
	 */
	private View headerView;
	/**
	 * 底部视图
	 */
	private View footerView;

	private ItemSelectListener itemSelectListener;

	public GridDialogContent(int numColumns) {
		this.numColumns = numColumns;
	}

	/**
	 * backgroundColor holds a color resource id, and 0 means unset. An unset value falls back to
	 * white and is stored, so later calls also return white.
	 */
	private int resolveBackgroundColor() {
		if (backgroundColor == 0) {
			backgroundColor = android.R.color.white;
		}
		return backgroundColor;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#getContentView()*/
	@Override
	public View getContentView() {
		return gridView;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#createView(android.view.LayoutInflater, android.view.ViewGroup)*/
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(R.layout.dialog_grid, container, false);
		gridView = (GridView) root.findViewById(R.id.list);
		// Only a resource set before this call takes effect; setting it afterwards changes the
		// field but not the grid.
		int backgroundColor = resolveBackgroundColor();
		gridView.setBackgroundColor(container.getResources().getColor(backgroundColor));
		gridView.setNumColumns(numColumns);
		gridView.setOnItemClickListener(this);
		// The forwarder reads keyListener at each key event, so setKeyListener may come after
		// createView. It must still come before the first key, or the forwarder throws.
		gridView.setOnKeyListener(new GridKeyForwarder(this));

		// Header and footer views go into these containers outside the grid, not into the grid
		// itself.
		headerContainer = (ViewGroup) root.findViewById(R.id.header_container);
		footerContainer = (ViewGroup) root.findViewById(R.id.footer_container);
		return root;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#setBackgroundColorRes(int)*/
	@Override
	public void setBackgroundColorRes(int resId) {
		backgroundColor = resId;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#setKeyListener(android.view.View.OnKeyListener)*/
	@Override
	public void setKeyListener(View.OnKeyListener listener) {
		this.keyListener = listener;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#addHeaderView(android.view.View)*/
	@Override
	public void addHeaderView(View view) {
		// Null is ignored. Each call adds another view to the container, but only the latest one
		// is remembered for getHeaderView.
		if (view != null) {
			headerContainer.addView(view);
			headerView = view;
		}
	}

	/*@see com.melrelor.doctor.dialog.AdapterDialogContent#setAdapter(android.widget.BaseAdapter)*/
	@Override
	public void setAdapter(BaseAdapter adapter) {
		// Throws NullPointerException if createView has not run yet.
		gridView.setAdapter(adapter);
	}

	/*@see com.melrelor.doctor.dialog.AdapterDialogContent#setItemSelectListener(com.melrelor.doctor.dialog.ItemSelectListener)*/
	@Override
	public void setItemSelectListener(ItemSelectListener listener) {
		this.itemSelectListener = listener;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#getHeaderView()*/
	@Override
	public View getHeaderView() {
		return headerView;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#addFooterView(android.view.View)*/
	@Override
	public void addFooterView(View view) {
		if (view != null) {
			footerContainer.addView(view);
			footerView = view;
		}
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#getFooterView()*/
	@Override
	public View getFooterView() {
		return footerView;
	}

	/*@see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, clicks are ignored. The selection passed on is whatever the
		// adapter returns for the position.
		if (itemSelectListener != null) {
			itemSelectListener.onItemSelected(parent.getItemAtPosition(position), view, position);
		}
	}

}
