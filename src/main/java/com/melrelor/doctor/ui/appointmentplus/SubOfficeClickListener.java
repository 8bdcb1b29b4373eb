/*
 * Handles a tap in the sub-office list. It turns the tapped entry into a list of office ids and
 * stores them on the fragment's DoctorInfo with item 3. It then saves that object under the key
 * DoctorListFragment2 reads and asks the plus activity to switch to state 3.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.json.DepartmentInfoResp.SubOffice;

import java.util.ArrayList;
import java.util.List;

class SubOfficeClickListener implements AdapterView.OnItemClickListener {

	final DoctorListFragment2 fragment;

	SubOfficeClickListener(DoctorListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View check, int position,
			long id) {
		SubOffice subOffice = (SubOffice) fragment.subOfficeAdapter
				.getItem(position);

		List<Integer> list = new ArrayList<Integer>();

		// An entry with an empty id is the all-offices choice and takes the adapter's selected
		// ids. Any other id must parse as an integer; for example "12" gives [12].
		if (subOffice.getId().equals("")) {// 所有科室选项
			list = fragment.subOfficeAdapter.getSelectedIds();
		} else {
			list.add(Integer.parseInt(subOffice.getId()));
		}

		if(fragment.doctorInfo == null) fragment.doctorInfo = new DoctorInfo();
		fragment.doctorInfo.setOffice(list);
		fragment.doctorInfo.setItem(3);// 设置下一张界面位置
		AppContext.getInstance().saveSerializable(AppContext.getInstance(), fragment.doctorInfo, "plus_query_doc_info");

		if(fragment.activity instanceof ActivityAppointmentPlus) {
			((ActivityAppointmentPlus)(fragment.activity)).switchState(3);
		}
	}
}
