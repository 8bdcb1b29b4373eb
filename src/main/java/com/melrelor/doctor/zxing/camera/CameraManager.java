package com.melrelor.doctor.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Owns the back camera for the QR scanner: opens it onto the preview surface, runs the preview,
 * hands single frames and focus events to handlers, and maps the on-screen scan frame to preview
 * pixels. One shared instance, set up by init.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

	private static final int MIN_FRAME_WIDTH = 240;
	private static final int MAX_FRAME_WIDTH = 720;

	private static CameraManager cameraManager;

	private final CameraConfigurationManager configManager;
	private final PreviewCallback previewCallback;
	private final AutoFocusCallback autoFocusCallback;
	private Camera camera;
	private Rect framingRect;
	private Rect framingRectInPreview;
	private boolean initialized;
	private boolean previewing;

	/**
	 * Creates the shared instance once; later calls keep it.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	/**
	 * The shared instance, or null before init.
	 */
	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.configManager = new CameraConfigurationManager(context);
		previewCallback = new PreviewCallback(configManager);
		autoFocusCallback = new AutoFocusCallback();
	}

	/**
	 * Opens the camera and shows its preview in holder. Throws IOException when no camera can be
	 * opened; a RuntimeException comes through when the camera is in use or not permitted.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			if (!initialized) {
				initialized = true;
				configManager.initFromCameraParameters(camera);
			}
			configManager.setDesiredCameraParameters(camera);
		}
	}

	/**
	 * Releases the camera. Safe to call when it is not open.
	 */
	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	/**
	 * Stops the preview and forgets any pending frame or focus request.
	 */
	public void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			previewCallback.setHandler(null, 0);
			autoFocusCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * Asks for the next preview frame; it reaches handler as message what (see PreviewCallback).
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, message);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * Starts one focus run; its end reaches handler as message what. Cameras without autofocus
	 * throw here, and scanning then goes on unfocused.
	 */
	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusCallback.setHandler(handler, message);
			try {
				camera.autoFocus(autoFocusCallback);
			} catch (RuntimeException e) {
				autoFocusCallback.setHandler(null, 0);
			}
		}
	}

	/**
	 * The square scan frame on screen: 5/8 of the shorter screen side (240 to 720 px), centred.
	 * Null until the camera has been opened once.
	 */
	public Rect getFramingRect() {
		Point screenResolution = configManager.getScreenResolution();
		if (framingRect == null && screenResolution != null) {
			int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
			if (side < MIN_FRAME_WIDTH) {
				side = MIN_FRAME_WIDTH;
			} else if (side > MAX_FRAME_WIDTH) {
				side = MAX_FRAME_WIDTH;
			}
			int leftOffset = (screenResolution.x - side) / 2;
			int topOffset = (screenResolution.y - side) / 2;
			framingRect = new Rect(leftOffset, topOffset, leftOffset + side, topOffset + side);
		}
		return framingRect;
	}

	/**
	 * The scan frame in the pixels of a decoded frame, which is turned upright in portrait (width
	 * and height of the camera size swapped).
	 */
	public Rect getFramingRectInPreview() {
		if (framingRectInPreview == null) {
			Rect frame = getFramingRect();
			Point cameraResolution = configManager.getCameraResolution();
			if (frame == null || cameraResolution == null) {
				return null;
			}
			Point screenResolution = configManager.getScreenResolution();
			int previewWidth = isPortrait() ? cameraResolution.y : cameraResolution.x;
			int previewHeight = isPortrait() ? cameraResolution.x : cameraResolution.y;
			Rect rect = new Rect(frame);
			rect.left = rect.left * previewWidth / screenResolution.x;
			rect.right = rect.right * previewWidth / screenResolution.x;
			rect.top = rect.top * previewHeight / screenResolution.y;
			rect.bottom = rect.bottom * previewHeight / screenResolution.y;
			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

	/**
	 * Whether frames must be turned 90 degrees before decoding.
	 */
	public boolean isPortrait() {
		return configManager.getScreenResolution() != null && configManager.isPortrait();
	}

	/**
	 * The luminance of the scan frame's area of one (upright) frame of width x height.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		int left = Math.max(0, rect.left);
		int top = Math.max(0, rect.top);
		int right = Math.min(width, rect.right);
		int bottom = Math.min(height, rect.bottom);
		return new PlanarYUVLuminanceSource(data, width, height, left, top, right - left,
				bottom - top, false);
	}
}
