/*
 * Holds the five views of an order row for DoctorOrderListAdapter, kept in the row's tag, along
 * with the adapter that created it.
 */
package com.melrelor.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DoctorOrderViewHolder {
	public ImageView flagImage;
	public TextView timeText;
	public TextView doctorNameText;
	public TextView orderIdText;
	public TextView messageDesc;

	final DoctorOrderListAdapter adapter;

	DoctorOrderViewHolder(DoctorOrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
