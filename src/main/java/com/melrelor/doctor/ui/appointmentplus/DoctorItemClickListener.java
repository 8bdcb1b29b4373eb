/*
 * Item click listener that DoctorListFragment.initData attaches to its doctor list; it keeps a
 * reference to that fragment.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorListFragment fragment;

	DoctorItemClickListener(DoctorListFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A click on a row whose view is a TextView returns at once.
		if(view instanceof TextView){

			return;
		}
		
	}

}
