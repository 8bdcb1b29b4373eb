/*
 * Caches a hospital row's child views and the adapter that created it; the holder is kept in the
 * row view's tag.
 */
package com.melrelor.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 医院ViewHolder类
 * 
 */
class HospitalViewHolder {
	public ImageView avatar;
	public TextView name;
	public TextView level;
	TextView address;
	TextView distance;

	final HospitalAdapter adapter;

	HospitalViewHolder(HospitalAdapter adapter) {
		this.adapter = adapter;
	}
}
