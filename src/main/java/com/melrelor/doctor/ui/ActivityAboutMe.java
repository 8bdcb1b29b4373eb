/*
 * About screen that shows the app's version name and a customer-service phone line, opened through
 * start(). setupTitle writes to the two text views that onRestoreState looks up, so it relies on
 * onRestoreState having run first.
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.util.AppInfoUtil;
import com.melrelor.patient.R;

public class ActivityAboutMe extends BaseActivity {
	
	
	private TextView appVersionText;
	private TextView servicePhoneText;
	
	public static void start(Context context){
		
		Intent intent = new Intent(context, ActivityAboutMe.class);
		
		context.startActivity(intent);
		
	}

	@Override
	protected String getPageName() {
		return null;
	}
	
	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		
		appVersionText = (TextView) findViewById(R.id.tv_app_ver);
		servicePhoneText = (TextView) findViewById(R.id.tv_service_phone);
		
	}

	@Override
	public int getLayoutId() {
		
		return R.layout.activity_about_us;
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void setupTitle() {
		
		setTitle("关于康健通");
		String version = AppInfoUtil.getVersionName(this);
		// The version name from AppInfoUtil is appended directly after the version label, with no
		// space between them.
		appVersionText.setText("版本" + version);
		servicePhoneText.setText("客服电话：000-00000000");
		
		
	}

}
