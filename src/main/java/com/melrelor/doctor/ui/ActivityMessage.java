/*
 * Shows a message list fragment under the message title in the shared account layout, opened
 * through start().
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.ui.fragment.MessageFragment;
import com.melrelor.patient.R;

public class ActivityMessage extends BaseActivity {
	private Fragment currentFragment;
	
	public static void start(Context context){
		Intent intent = new Intent(context, ActivityMessage.class);
		context.startActivity(intent);
	}
	
	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {

	}

	@Override
	public void setupTitle() {

	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_account;
	}
	
	@Override
	public void initViews() {
		setSearchMode(false);
		
		setTitle("消息");
		// Reusing a fragment already in the container after recreation avoids adding a second
		// MessageFragment on top of the restored one.
		currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
		if (currentFragment == null) {
			currentFragment = MessageFragment.newInstance();
		
			getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
		}
	}
}
