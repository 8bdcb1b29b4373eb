/*
 * Handles the health-records response for HealthFileSelectFragment. Empty and error responses
 * close the progress dialog, and errors also show the server message as a toast. A successful body
 * is parsed with Gson and shown in the patient list.
 */
package com.melrelor.doctor.ui.fragment;

import com.google.gson.Gson;
import com.melrelor.doctor.adapter.PatientSelectAdapter;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.util.ErrorMessageUtil;

class HealthListCallback implements ResponseCallback {
	final HealthFileSelectFragment fragment;

	HealthListCallback(HealthFileSelectFragment f) {
		fragment = f;
	}

	@Override
	public void onEmpty() {
		fragment.dismissProgressDialog();
	}

	@Override
	public void onError(int code, String msg) {
		fragment.dismissProgressDialog();
		fragment.showToast(ErrorMessageUtil.getErrorMessage(msg));
	}

	@Override
	public void onSuccess(BaseResp response, String msg) {
		// The raw msg text is parsed and response is ignored. A null or empty data list leaves the
		// current list and adapter in place. Otherwise each success replaces healthList and builds
		// a new PatientSelectAdapter wired to the fragment's checkListener.
		HealthFilesInfo realInfo = new Gson().fromJson(msg,
				HealthFilesInfo.class);
		// 更新列表数据
		if (null != realInfo.getData() && realInfo.getData().size()!=0) {
			fragment.healthList = realInfo.getData();
			// 初始化ListView
			fragment.healthListAdapter = new PatientSelectAdapter(
					fragment.activity, fragment.healthList);
			fragment.healthListAdapter.setListener(fragment.checkListener);
			fragment.patientListView.setAdapter(fragment.healthListAdapter);
		}
	}
}
