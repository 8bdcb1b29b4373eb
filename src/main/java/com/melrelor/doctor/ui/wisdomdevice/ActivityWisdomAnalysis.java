/*
 * Hosts the smart-analysis screen in the account layout's frame_container, adding an
 * AnalysisResultFragment when state is restored; start() launches it with a confirm flag stored
 * under CONFIRM_FLAG_EXTRA.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class ActivityWisdomAnalysis extends BaseActivity {
	
	public static final String CONFIRM_FLAG_EXTRA = "wisdom_confirm_flag";
	
	private Fragment contentFragment;
	public ActivityWisdomAnalysis(){
		
	}
	
	public static void start(Context context,int confirmFlag){
		Intent intent = new Intent(context, ActivityWisdomAnalysis.class);
		intent.putExtra(CONFIRM_FLAG_EXTRA, confirmFlag);
		
		context.startActivity(intent);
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
		setTitle("智能分析");
	}
	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		contentFragment = AnalysisResultFragment.newInstance();//分析结果
		if (contentFragment != null) {
			// add() rather than replace(), so each call stacks another fragment in the container.
			// commitAllowingStateLoss lets the commit go through even after the activity's state
			// has been saved.
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.frame_container, contentFragment)
					.commitAllowingStateLoss();
		}
	}
}
