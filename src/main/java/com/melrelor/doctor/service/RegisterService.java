/*
 * Registers the device for push on a worker thread: onHandleIntent reads the "flag" extra into
 * status, picks the tag, and registerToXG passes that tag to XGPushManager.registerPush. Callers
 * build the start intent with getServiceIntent. On failure, the callback calls rescheduleCheck,
 * which sets an alarm to start this service again after five seconds with the same status, so each
 * failed attempt queues another.
 */
package com.melrelor.doctor.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.melrelor.doctor.AppContext;

public class RegisterService extends IntentService {

	private String tag = "";

	/**
	 * Kept in a field so that a failure callback arriving later can reschedule with the same flag.
	 */
	private int status;

	public RegisterService() {
		super("register");
	}

	public RegisterService(String name) {
		super(name);
	}

	/* 注册推送 */
	private void registerToXG() {
		XGPushConfig.enableDebug(AppContext.getInstance(), false);
		XGPushManager.registerPush(AppContext.getInstance(), tag,
				new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						System.out.println("注册成功~");
					}

					@Override
					public void onFail(Object data, int errCode, String msg) {
						// 注册不成功没关系，等一会儿就去重新注册
						rescheduleCheck();
						System.out.println("注册失败~");
					}
				});
	}

	/* 获取启动该Service的Intent */
	public static Intent getServiceIntent(Context context, int status) {
		Intent intent = new Intent(context, RegisterService.class);
		intent.putExtra("flag", status);
		return intent;
	}

	final void rescheduleCheck() {
		AlarmManager am = (AlarmManager) getApplicationContext()
				.getSystemService(Context.ALARM_SERVICE);

		long currentTime = System.currentTimeMillis();
		// RTC does not wake the device, and FLAG_CANCEL_CURRENT replaces any earlier pending retry
		// intent.
		am.set(AlarmManager.RTC, currentTime + 5000, PendingIntent.getService(
				getApplicationContext(), 0, RegisterService.getServiceIntent(
						AppContext.getInstance(), status),
				PendingIntent.FLAG_CANCEL_CURRENT));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// 0注册 1注销
		status = intent.getIntExtra("flag", 0);

		// A missing flag counts as 0, and any non-zero value uses the tag "*".
		if (status == 0) {
			tag = AppContext.getInstance().getPrefs().getPushTag();
		} else {
			tag = "*";
		}

		registerToXG();

	}
}
