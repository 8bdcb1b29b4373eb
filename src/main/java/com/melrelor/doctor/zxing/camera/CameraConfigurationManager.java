package com.melrelor.doctor.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Picks the preview size and orientation. In a portrait screen the preview is turned 90 degrees,
 * so the camera's landscape frames fill the screen upright.
 */
@SuppressWarnings("deprecation")
final class CameraConfigurationManager {

	private final Context context;
	private Point screenResolution;
	private Point cameraResolution;

	CameraConfigurationManager(Context context) {
		this.context = context;
	}

	/**
	 * Reads the screen size and chooses the supported preview size whose shape is closest to it.
	 */
	void initFromCameraParameters(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
		// Camera sizes are landscape, so a portrait screen is compared with its sides swapped.
		Point screenAsCamera = isPortrait()
				? new Point(screenResolution.y, screenResolution.x) : screenResolution;
		cameraResolution = findBestPreviewSize(parameters, screenAsCamera);
	}

	void setDesiredCameraParameters(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		List<String> focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(parameters);
		if (isPortrait()) {
			camera.setDisplayOrientation(90);
		}
	}

	/**
	 * True when the screen is taller than wide. The decoder then turns each frame to match.
	 */
	boolean isPortrait() {
		return screenResolution.x < screenResolution.y;
	}

	Point getCameraResolution() {
		return cameraResolution;
	}

	Point getScreenResolution() {
		return screenResolution;
	}

	private static Point findBestPreviewSize(Camera.Parameters parameters, Point target) {
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size current = parameters.getPreviewSize();
		if (sizes == null || sizes.isEmpty()) {
			return new Point(current.width, current.height);
		}
		float targetRatio = (float) target.x / (float) target.y;
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : sizes) {
			// Sizes beyond the screen only cost decoding time.
			if (size.width * size.height > target.x * target.y) {
				continue;
			}
			float diff = Math.abs((float) size.width / (float) size.height - targetRatio);
			if (best == null || diff < bestDiff
					|| (diff == bestDiff && size.width * size.height > best.width * best.height)) {
				best = size;
				bestDiff = diff;
			}
		}
		if (best == null) {
			best = current;
		}
		return new Point(best.width, best.height);
	}
}
