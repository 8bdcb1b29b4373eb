/*
 * Deletes one image: onClick removes its path from the fragment's imagePaths and refreshes the
 * grid adapter. remove drops only the first equal entry when a path appears twice.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class CaseImageRemoveListener implements OnClickListener{
	final String path;
	final CaseImageAdapter adapter;
	CaseImageRemoveListener(CaseImageAdapter adapter,String p){
		this.adapter = adapter;
		path = p;
	}
	@Override
	public void onClick(View v) {
		// 从照片列表中移除
		if (adapter.fragment.imagePaths.contains(path)) {
			adapter.fragment.imagePaths.remove(path);
		}
		// 通知适配器更新数据
		adapter.fragment.imageAdapter.notifyDataSetChanged();
	}
}
