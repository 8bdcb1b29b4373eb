package com.melrelor.doctor.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 对话框内容
 * 
 * 
 */
public interface DialogContent {
	/**
	 * 取得对话框内容视图
	 * 
	 * @return
	 */
	public View getContentView();
	/**
	 * 创建对话框视图，设置视图背景、键盘监听器
	 * @param inflater
	 * @param container
	 * @return
	 */
	public View createView(LayoutInflater inflater, ViewGroup container);

	/**
	 * 设置背景资源
	 * 
	 * @param resId
	 */
	public void setBackgroundColorRes(int resId);

	/**
	 * 设置键盘事件监听
	 * 
	 * @param listener
	 */
	public void setKeyListener(View.OnKeyListener listener);

	/**
	 * 添加头部视图
	 * 
	 * @param view
	 */
	public void addHeaderView(View view);

	/**
	 * The implementations here return the last view passed to addHeaderView, or null if there is
	 * none.
	 */
	public View getHeaderView();

	/**
	 * 添加底部视图
	 * 
	 * @param view
	 */
	public void addFooterView(View view);

	/**
	 * Likewise, returns the last footer added, or null.
	 */
	public View getFooterView();
}
