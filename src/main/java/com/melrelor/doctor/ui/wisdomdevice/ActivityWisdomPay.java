/*
 * Hosts the smart-inquiry service purchase flow. On state restore it adds a BuyServiceFragment
 * built with two null arguments to frame_container; initExtras can later replace that content with
 * a WisdomDoctorConfirmFragment created with 4.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

/**
 * @ClassName: ActivityWisdomPay
 * @Description: 智能问诊服务购买流程的主界面
 * 
 */
public class ActivityWisdomPay extends BaseActivity {

	public ActivityWisdomPay() {
	}

	/**
	 * 启动ActivityWisdomPay
	 * 
	 * @param activity
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, ActivityWisdomPay.class);
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_account;
	}

	@Override
	public void initData() {
	}

	@Override
	public void setupTitle() {

	}
	public void initExtras(){
		WisdomDoctorConfirmFragment newInstance = WisdomDoctorConfirmFragment.newInstance(4);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.frame_container, newInstance)
		.commitAllowingStateLoss();
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		setSearchMode(false);
		// add() places this fragment on top of anything already in frame_container, whereas
		// initExtras uses replace() to clear the container first.
		BuyServiceFragment newInstance = BuyServiceFragment.newInstance(null ,null);
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.frame_container, newInstance)
				.commitAllowingStateLoss();
	}
}
