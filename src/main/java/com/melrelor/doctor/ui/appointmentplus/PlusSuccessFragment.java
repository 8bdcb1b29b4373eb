/*
 * Result screen after an appointment-plus order: it shows a doctor header and an appointment time,
 * and its button closes the activity. onViewReady reads mode from AppPreferences, and setupTitle
 * uses it to pick the data source: 0 uses AppState.currentDoctorDetail with the stored time, 1 a
 * saved DoctorMetaData file with the stored time, 2 a saved order whose flag indexes its time
 * list. onCreateView calls onViewReady before setupTitle, so mode is set when it is read.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.store.AppPreferences;
import com.melrelor.doctor.widget.DoctorInfoTopView;
import com.melrelor.patient.R;

/**
 * show the result about the oder for appointment plus
 *
 */
public class PlusSuccessFragment extends BaseFragment implements View.OnClickListener {

	private Activity activity;

	private DoctorInfoTopView doctorInfoView;
	private TextView timeView;
	private Button submitButton;

	private int mode;

	public static PlusSuccessFragment newInstance() {
		return new PlusSuccessFragment();
	}

	@Override
	public void onViewReady(View paramView) {
		activity = getActivity();
		// mode selects where the doctor info and the time are read from
		mode = AppPreferences.getInstance(activity).getAppointPlusFlag();

		doctorInfoView = (DoctorInfoTopView) paramView
				.findViewById(R.id.doc_info);
		timeView = (TextView) paramView.findViewById(R.id.tv_time);
		submitButton = (Button) paramView.findViewById(R.id.btn_submit);
		
	}


	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		submitButton.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		//show different info about the doctor and the appointment time
		if (mode == 0) {
			//doctor info is from the detail info of doc
			doctorInfoView.bindData(AppState.currentDoctorDetail.getProfile());	
			// Needs AppState.currentDoctorDetail to have been set earlier.
			timeView.setText("" + AppPreferences.getInstance(activity).getAppointPlusYyTime());
		} else if (mode == 1) {
			//read the saved doc info of the open plus
			timeView.setText("" + AppPreferences.getInstance(activity).getAppointPlusYyTime());
			// Reads the object saved under "plus_doc_info"; the cast requires it to be a
			// DoctorMetaData.
			DoctorMetaData doc=(DoctorMetaData) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_doc_info");
			doctorInfoView.bindData(doc);
		} else if (mode == 2) {	
			//read the saved order info
			PlusOrderDetailInfoResp plusOrderDetailInfo=(PlusOrderDetailInfoResp) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_order_detail_info");
			// The first entry of the order's user list fills the doctor header.
			doctorInfoView.bindData(plusOrderDetailInfo.getB_userinfo().get(0));
			// flag is a decimal string used as an index into appoint_time, e.g. "1" shows the
			// second time; text that is not a number throws NumberFormatException.
			int flag=Integer.parseInt(plusOrderDetailInfo.getFlag());
			timeView.setText("" + plusOrderDetailInfo.getAppoint_time().get(flag));	

		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_plus_suc;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The submit button only closes the host activity.
		case R.id.btn_submit:
			activity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(getLayoutId(),
				paramViewGroup, false);
		// Views are looked up in onViewReady before initData and setupTitle use them.
		onViewReady(localView);
		initData();
		setupTitle();
		return localView;
	}
}
