/*
 * Decodes preview frames on the decode thread's looper. Each DECODE message brings the frame bytes
 * and size; the frame is turned in portrait, cut down to the scan area by CameraManager, binarized
 * and read by one reused MultiFormatReader. The outcome goes to the Handler that
 * activity.createSearchDrawable() returns: DECODE_SUCCEEDED with the result and a thumbnail, or
 * DECODE_FAILED. QUIT ends the looper.
 */
package com.melrelor.doctor.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melrelor.doctor.zxing.CaptureActivity;
import com.melrelor.doctor.zxing.camera.CameraManager;

import java.util.Hashtable;

/**
 * Runs on DecodeThread. Decodes the scan-frame area of each preview frame and reports success or
 * failure to the activity's CaptureActivityHandler.
 */
final class DecodeHandler extends Handler {

	private final CaptureActivity activity;
	private final MultiFormatReader multiFormatReader;

	DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
		// Looper.myLooper() binds the handler to the calling thread, so it must be built after
		// Looper.prepare() on that thread, as DecodeThread.run does.
		super(Looper.myLooper());
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case CaptureActivityHandler.DECODE:
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case CaptureActivityHandler.QUIT:
				// Ending the loop lets DecodeThread.run return, which is what the join in
				// quitSynchronously waits for.
				Looper.myLooper().quit();
				break;
			default:
				break;
		}
	}

	/**
	 * Decodes one frame of width x height. In portrait the frame is first turned 90 degrees
	 * clockwise, the way the preview shows it.
	 */
	private void decode(byte[] data, int width, int height) {
		CameraManager cameraManager = CameraManager.get();
		if (cameraManager.isPortrait()) {
			byte[] rotatedData = new byte[data.length];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixel (x, y) goes to row x, column height-1-y of an image height wide. With
					// width 4 and height 2, (0,0) lands at index 1 and (3,1) at 3*2+2-1-1 = 6.
					// Only the first width*height bytes are moved; the rest of the new array stays
					// zero.
					rotatedData[x * height + height - y - 1] = data[x + y * width];
				}
			}
			// After the swap the luminance source sees the turned frame's size.
			int tmp = width;
			width = height;
			height = tmp;
			data = rotatedData;
		}
		Result rawResult = null;
		PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// nothing found in this frame
		} finally {
			// The reset in finally runs whether or not decoding threw, so no reader state from
			// this frame reaches the next one.
			multiFormatReader.reset();
		}

		Handler resultHandler = activity.createSearchDrawable();
		// With no handler to report to, not even DECODE_FAILED is sent, so no further frame is
		// requested.
		if (resultHandler == null) {
			return;
		}
		if (rawResult != null) {
			Message message = Message.obtain(resultHandler, CaptureActivityHandler.DECODE_SUCCEEDED,
					rawResult);
			Bundle bundle = new Bundle();
			bundle.putParcelable(DecodeThread.BARCODE_BITMAP, toBitmap(source));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message message = Message.obtain(resultHandler, CaptureActivityHandler.DECODE_FAILED);
			message.sendToTarget();
		}
	}

	/**
	 * A grey thumbnail of the scanned area.
	 */
	private static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
		int[] pixels = source.renderThumbnail();
		int width = source.getThumbnailWidth();
		int height = source.getThumbnailHeight();
		// The pixel ints are used with a row stride equal to the thumbnail width.
		return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
	}
}
