/*
 * Holds the child views of one doctor row plus the adapter that created it; DoctorAdapter keeps it
 * as the row's tag and reassigns the fields on every getView call.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.widget.MyRatingBar;

/**
 * 医生ViewHolder类
 * 
 */
class DoctorViewHolder2 {
	public ImageView avatar;
	public TextView name;
	public TextView hospital;
	MyRatingBar ratingBar;
	public TextView department;
	public TextView title;
	public TextView netConsult;
	public TextView wisdomConsult;
	public TextView specialistConsult;
	public TextView distance;
	public View bottomBar;
	public ImageView personalBadge;
	public CheckBox selectBox;
	final DoctorAdapter adapter;

	DoctorViewHolder2(DoctorAdapter adapter) {
		this.adapter = adapter;
	}
}
