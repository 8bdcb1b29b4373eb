package com.melrelor.doctor.dialog;

import android.widget.BaseAdapter;

/**
 * AdapterView 对话框内容
 * 
 * 
 */
public interface AdapterDialogContent extends DialogContent {

	/**
	 * 设置适配器
	 * 
	 * @param adapter
	 */
	public void setAdapter(BaseAdapter adapter);

	/**
	 * 设置选项选择监听器
	 * 
	 * @param listener
	 */
	public void setItemSelectListener(ItemSelectListener listener);
}
