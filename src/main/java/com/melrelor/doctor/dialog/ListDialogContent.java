/*
 * Fills a dialog with a single-column ListView and turns row clicks into ItemSelectListener calls;
 * header and footer views go into the list itself. createView must run before setAdapter and the
 * add methods, which use the list it creates. The color resource is read once there, and the key
 * listener is read on each key event through ListKeyForwarder.
 */
package com.melrelor.doctor.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melrelor.patient.R;

/**
 * 对话框单列列表内容View。
 * 
 * 
 */
public class ListDialogContent implements AdapterView.OnItemClickListener, AdapterDialogContent {

	/**
	 * 列表
	 */
	private ListView listView;
	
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

	/**
	 * 选项选择监听器
	 */
	private ItemSelectListener itemSelectListener;

	/*@see com.melrelor.doctor.dialog.DialogContent#getContentView()*/
	@Override
	public View getContentView() {
		return listView;
	}

	/*@see com.melrelor.doctor.dialog.DialogContent#createView(android.view.LayoutInflater, android.view.ViewGroup)*/
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(R.layout.dialog_list, container, false);
		listView = (ListView) root.findViewById(R.id.list);

		// backgroundColor is a color resource id, and 0 means unset, so white is used and stored.
		// A resource set after this point does not reach the list.
		if (backgroundColor == 0) {
			backgroundColor = android.R.color.white;
		}

		listView.setBackgroundColor(container.getResources().getColor(backgroundColor));
		
		listView.setOnItemClickListener(this);
		// Key events go to whatever keyListener holds at that moment. If none is set, the
		// forwarder throws on the first key.
		listView.setOnKeyListener(new ListKeyForwarder(this));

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
		if (view != null) {
			// Headers become list rows, so click positions count them: with one header, the first
			// data row is position 1. Only the last added header is kept for getHeaderView.
			listView.addHeaderView(view);
			headerView = view;
		}
	}

	/*@see com.melrelor.doctor.dialog.AdapterDialogContent#setAdapter(android.widget.BaseAdapter)*/
	@Override
	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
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
			// Footers are list rows too, and only the last added one is remembered.
			listView.addFooterView(view);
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
		// Positions resolve through the list's wrapped adapter. Header and footer rows added by
		// these methods report null as their item.
		if (itemSelectListener != null) {
			itemSelectListener.onItemSelected(parent.getItemAtPosition(position), view, position);
		}
	}

}
