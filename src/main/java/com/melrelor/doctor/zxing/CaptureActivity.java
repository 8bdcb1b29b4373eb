/*
 * Scans codes through the camera and acts on the decoded text. onResume opens the camera at once
 * if the preview surface exists, otherwise waits for surfaceCreated; initCamera then creates the
 * decode handler, and onPause quits that handler and closes the camera driver. handleDecode beeps
 * or vibrates, requires the text to be a URL, takes its uid query parameter, and either submits it
 * with the activity ids from the intent or opens a doctor detail screen. The screen then closes,
 * either at once or from SubmitCallback after the server answers.
 */
package com.melrelor.doctor.zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.loopj.android.http.h;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.SubmitIncentive;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.RecentiveActivityResp.ActivityInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.ToastUtils;
import com.melrelor.doctor.zxing.camera.CameraManager;
import com.melrelor.doctor.zxing.decoding.CaptureActivityHandler;
import com.melrelor.doctor.zxing.decoding.InactivityTimer;
import com.melrelor.doctor.zxing.view.ViewfinderView;
import com.melrelor.patient.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Created on the first successful camera opening and set to null in onPause, so each resume
	 * builds a new one.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Set by the surface callbacks; decides whether onResume can open the camera directly or must
	 * wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private static final float beepVolume = 0.10f;
	private static final long vibrateDuration = 200L;

	private ImageView backView;
	private TextView titleView;
	private TextView titleButton;
	/**
	 * Read from the "activity" extra; when non-empty, a scan is submitted together with these
	 * activity ids.
	 */
	private List<ActivityInfo> activities;

	/**
	 * Its responses go to SubmitCallback, which closes this screen.
	 */
	private h submitRequest = new ApiResponseHandler<BaseResp>(new BaseResp(), new SubmitCallback(this));

	/**
	 * The list goes in under the key "activity", the same key initViews reads back.
	 */
	public static void start(Activity activity, ArrayList<ActivityInfo> activities) {
		Intent i = new Intent(activity, CaptureActivity.class);
		i.putExtra("activity", activities);
		activity.startActivity(i);
	}

	/**
	 * Opening failures return quietly, leaving handler null so nothing is decoded for this resume.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	/**
	 * The player is built at most once per activity; if loading the sound fails it is reset to
	 * null, so playBeepAndVibrate plays no sound.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(beepVolume, beepVolume);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(vibrateDuration);
		}
	}

	/**
	 * Rewinds the beep when it has finished playing.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new RewindOnCompletionListener(this);

	/**
	 * Handles a decoded QR code.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
		// Each decode resets the inactivity timer.
		inactivityTimer.onActivity();
		playBeepAndVibrate();

		String resultString = rawResult.getText();
		if (resultString.equals("")) {

			ToastUtils.showToast("");
		} else {

			ToastUtils.showToast("");

			System.out.println("" + resultString);
			try {

				String result = resultString;

				// Text that is not a URL shows a toast and returns without finishing, so the
				// screen stays open.
				if (result != null && ErrorMessageUtil.isValidUrl(result)) {
					Uri uriUser = Uri.parse(result);
					// result now holds the uid parameter, or null when the URL has none.
					result = uriUser.getQueryParameter("uid");
					getProgressDialog();

					// Example: activities with ids "3" and "7" give the list [3, 7]; the ids must
					// parse as integers.
					if (activities != null && activities.size() > 0) {
						ArrayList<Integer> ids = new ArrayList<Integer>();
						for (ActivityInfo activity : activities) {
							ids.add(Integer.parseInt(activity.getActivity_id()));
						}

						SubmitIncentive inventive = new SubmitIncentive();

						inventive.setQrcode(result);
						inventive.setActivities(ids);

						DoctorApi.submitIncentive(inventive, submitRequest);
						// SubmitCallback closes the screen once the server has answered.
						return;
					} else {
						// Without activities, only a uid of exactly 8 characters after trimming
						// opens the detail screen; the scanner closes either way.
						if (result != null && result.trim().length() == 8) {
							IntentNavigator.startDocDetailActivity(this, result, true);
						}
						CaptureActivity.this.finish();
					}
				} else {
					showToast("扫描内容不合法");
					return;
				}

			} catch (BusinessException e) {
				// After a BusinessException the trace is printed and the screen still closes
				// below.
				e.printStackTrace();
			}

		}

		// Reached for empty text, for the path without activities and after a BusinessException.
		CaptureActivity.this.finish();

	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		backView.setOnClickListener(this);
		titleButton.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		titleView.setText("");
		titleButton.setText("");
		titleButton.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_capture;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		if (intent != null) {
			// If the extra is absent, activities stays null, which handleDecode treats like an
			// empty list.
			activities = (List<ActivityInfo>) intent.getSerializableExtra("activity");
		}
		backView = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleButton = (TextView) findViewById(R.id.btn_title);

		// Must run before onResume, which calls CameraManager.get().
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.btn_title:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The decode handler is stopped synchronously before the camera driver is closed.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface outlived the pause the camera reopens now; otherwise this activity is
		// registered to open it in surfaceCreated.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes both turn the beep off.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	public ViewfinderView initExtras() {
		return viewfinderView;
	}

	/**
	 * Returns the current decode handler, which is null while paused or when the camera failed to
	 * open.
	 */
	public Handler createSearchDrawable() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag guard keeps the camera from being opened twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for a new surface.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
}
