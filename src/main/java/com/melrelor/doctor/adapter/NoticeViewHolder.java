/*
 * Caches one notice row's content, title, time and read-icon views, plus the NoticeMessageAdapter
 * that created it.
 */
package com.melrelor.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通知信息ViewHolder类
 */
class NoticeViewHolder {
	public TextView content;
	public TextView title;
	public TextView time;
	public ImageView readIcon;
	
	final NoticeMessageAdapter adapter;
	NoticeViewHolder(NoticeMessageAdapter adapter){
		this.adapter = adapter;
	}
}
