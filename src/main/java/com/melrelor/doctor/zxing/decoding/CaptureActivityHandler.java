package com.melrelor.doctor.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melrelor.doctor.zxing.CaptureActivity;
import com.melrelor.doctor.zxing.camera.CameraManager;
import com.melrelor.doctor.zxing.view.ViewfinderResultPointCallback;

import java.util.Vector;

/**
 * Drives scanning for CaptureActivity on the main thread: starts the preview and the decode
 * thread, asks for frames until one decodes, keeps the camera focusing, and hands the result to
 * handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

	/**
	 * Message codes between the camera callbacks, the decode thread and this handler.
	 */
	public static final int AUTO_FOCUS = 1;
	public static final int RESTART_PREVIEW = 2;
	public static final int DECODE_SUCCEEDED = 3;
	public static final int DECODE_FAILED = 4;
	public static final int DECODE = 5;
	public static final int QUIT = 6;

	private static final int STATE_PREVIEW = 0;
	private static final int STATE_SUCCESS = 1;
	private static final int STATE_DONE = 2;

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private int state;

	/**
	 * The camera must already be open (CameraManager.openDriver). Scanning starts at once.
	 */
	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
				new ViewfinderResultPointCallback(activity.initExtras()));
		decodeThread.start();
		state = STATE_SUCCESS;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case AUTO_FOCUS:
				// Focus again while still scanning.
				if (state == STATE_PREVIEW) {
					CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
				}
				break;
			case RESTART_PREVIEW:
				restartPreviewAndDecode();
				break;
			case DECODE_SUCCEEDED:
				state = STATE_SUCCESS;
				Bundle bundle = message.getData();
				Bitmap barcode = bundle == null ? null
						: (Bitmap) bundle.getParcelable(DecodeThread.BARCODE_BITMAP);
				activity.handleDecode((Result) message.obj, barcode);
				break;
			case DECODE_FAILED:
				// Try the next frame.
				state = STATE_PREVIEW;
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
				break;
			default:
				break;
		}
	}

	/**
	 * Stops the preview and the decode thread and waits for the thread to end. Pending results
	 * are dropped.
	 */
	public void quitSynchronously() {
		state = STATE_DONE;
		CameraManager.get().stopPreview();
		Message quit = Message.obtain(decodeThread.getHandler(), QUIT);
		quit.sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
			// continue
		}
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		if (state == STATE_SUCCESS) {
			state = STATE_PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
			CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			activity.drawViewfinder();
		}
	}
}
