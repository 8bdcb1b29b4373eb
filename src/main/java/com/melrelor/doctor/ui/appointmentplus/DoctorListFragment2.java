/*
 * Shows a two-list department picker: office groups from the server fill the first list, and a tap
 * on a sub-office in the second list saves the query and moves the host activity on. onCreateView
 * inflates the layout once, then runs onViewReady, setupTitle and initData in that order.
 * setupTitle starts the department request whose callback binds officeList. The click listeners
 * read this fragment's package-private fields (activity, adapters, doctorInfo) directly.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DepartmentInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

public class DoctorListFragment2 extends BaseFragment {
	
	Activity activity;
	ListView officeList;
	ListView subOfficeList;
	DepartmentInfoResp departmentInfo;
	GroupAdapter officeAdapter = null;
	SelectableListAdapter subOfficeAdapter = null;
	private View rootView;
	DoctorInfo doctorInfo;

	/**
	 * Built at construction with this fragment, so DepartmentCallback writes its results straight
	 * into the fields above.
	 */
	private com.loopj.android.http.h departmentHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DepartmentCallback(this));
	
	public static DoctorListFragment2 newInstance() {
		return new DoctorListFragment2();
	}
	
	Handler handler = new OfficeSubtreeHandler(this);

	private void loadDepartments() {
		
		try {
			showProgressDialog();
			DoctorApi.getOffices(departmentHandler);
		} catch (BusinessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewReady(View contentView) {
		// Restores the saved query under the same key that SubOfficeClickListener writes. It may
		// be null, and that listener then creates a new DoctorInfo.
		doctorInfo = (DoctorInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_query_doc_info");
		activity = getActivity();
		officeList = (ListView) contentView.findViewById(R.id.listView1);
		subOfficeList = (ListView) contentView.findViewById(R.id.listView2);
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		
		officeList.setOnItemClickListener(new OfficeItemClickListener(this));
		subOfficeList.setOnItemClickListener(new SubOfficeClickListener(this));
	}

	@Override
	public void setupTitle() {
		
		if(activity instanceof ActivityAppointmentPlus) {
			((ActivityAppointmentPlus)activity).setTitle("选择科室");
		}
		
		loadDepartments();
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.bottom_layout;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept after the first inflation, so later calls return it without rebinding
		// listeners or reloading the departments.
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			onViewReady(rootView);
			setupTitle();
			initData();
		}
		return rootView;
	}
	
}
