/*
 * Splash screen that shows its layout for three seconds, after which SplashHandler opens the main
 * screen.
 */
package com.melrelor.doctor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.melrelor.patient.R;

/**
 * The handler keeps a reference to this activity until its delayed message runs or the activity is destroyed.
 */
@SuppressLint("HandlerLeak")
public class SplashPageActivity extends Activity {

	private Handler splashHandler = new SplashHandler(this);

	private static final int MSG_SPLASH_DELAY = 0;

	/**
	 * SplashHandler reads this field as the context for preferences and the launch intent.
	 */
	Context context = this;

	public int getLayoutResId() {
		return R.layout.activity_start_page;
	}

	public void initView() {

	}

	public void initData() {

	}

	public static int launchCounter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 3000 ms delay for message 0, which SplashHandler treats as the signal to leave.
		splashHandler.sendEmptyMessageDelayed(MSG_SPLASH_DELAY, 3000);
		setContentView(getLayoutResId());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removing the pending message here keeps a destroyed splash screen from still starting
		// MainActivity.
		splashHandler.removeMessages(MSG_SPLASH_DELAY);
		super.onDestroy();
	}
}
