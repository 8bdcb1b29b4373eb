/*
 * Receives the department list reply for DoctorListFragment2. On success it parses the raw JSON
 * into DepartmentInfoResp, stores it on the fragment and binds the office groups to the fragment's
 * first list. An empty reply only closes the progress dialog that loadDepartments opened.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DepartmentInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class DepartmentCallback implements ResponseCallback {

	final DoctorListFragment2 fragment;

	DepartmentCallback(DoctorListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEmpty() {
		
		fragment.dismissProgressDialog();
	}

	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onSuccess(BaseResp response, String apiMsg) {
		
		try {
			// Parses apiMsg, the raw body, rather than the BaseResp object. A BusinessException
			// from parsing is only printed, and the office list is left unbound.
			fragment.departmentInfo = JsonUtils.fromJson2(apiMsg, DepartmentInfoResp.class);
			if (fragment.departmentInfo != null && fragment.departmentInfo.getOffice() != null) {
				fragment.officeAdapter = new GroupAdapter(fragment.activity, fragment.departmentInfo.getOffice(), 1);
				fragment.officeList.setAdapter(fragment.officeAdapter);
			}
		} catch (BusinessException e) {
			e.printStackTrace();
		}
	}
	
}
