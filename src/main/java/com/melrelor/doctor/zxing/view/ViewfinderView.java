/*
 * Each draw takes the framing rect from the CameraManager singleton and paints the mask bands, the
 * corner bars, the laser bar and the result points gathered since the last draw. It then asks for
 * a redraw of the frame area 20 ms later, which keeps the animation going. The decode thread adds
 * points through addPossibleResultPoint; both sides lock the same list, and every full draw
 * empties it.
 */
package com.melrelor.doctor.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.melrelor.doctor.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: dims everything outside the scan frame, marks the frame's
 * corners, sweeps a laser line through it and shows the points the decoder has found.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;
	/**
	 * Colours are ARGB ints; the 0x60 alpha of the mask lets the preview show through.
	 */
	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xFF00CC66;
	private static final int LASER_COLOR = 0xFF00CC66;
	private static final int POINT_COLOR = 0xC0FFBD21;
	private static final int CORNER_LENGTH = 40;
	private static final int CORNER_WIDTH = 8;
	private static final int LASER_SPEED = 6;
	private static final int MAX_POINTS = 20;

	private final Paint paint;
	private int laserTop;
	private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public void onDraw(Canvas canvas) {
		CameraManager cameraManager = CameraManager.get();
		Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
		// Returning here also skips the delayed redraw, so the animation stops until something
		// calls invalidate, such as drawViewfinder.
		if (frame == null) {
			return;
		}
		int width = getWidth();
		int height = getHeight();

		paint.setColor(MASK_COLOR);
		// The top and bottom bands span the full width and the side bands cover only the frame's
		// height, so no area is dimmed twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		paint.setColor(FRAME_COLOR);
		// Each corner is two bars of 40 by 8 pixels, one along each edge, all drawn inside the
		// frame.
		canvas.drawRect(frame.left, frame.top, frame.left + CORNER_LENGTH, frame.top + CORNER_WIDTH, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top + CORNER_LENGTH, paint);
		canvas.drawRect(frame.right - CORNER_LENGTH, frame.top, frame.right, frame.top + CORNER_WIDTH, paint);
		canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top + CORNER_LENGTH, paint);
		canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left + CORNER_LENGTH, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - CORNER_LENGTH, frame.left + CORNER_WIDTH, frame.bottom, paint);
		canvas.drawRect(frame.right - CORNER_LENGTH, frame.bottom - CORNER_WIDTH, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - CORNER_LENGTH, frame.right, frame.bottom, paint);

		// The laser line runs top to bottom and starts over.
		if (laserTop < frame.top || laserTop > frame.bottom - 4) {
			// With frame.top 100 and frame.bottom 400, the line steps 100, 106, … up to 394; the
			// next value, 400, is past 396 and goes back to 100. The lower check also catches the
			// start value 0 and any position left over from an earlier frame.
			laserTop = frame.top;
		}
		paint.setColor(LASER_COLOR);
		canvas.drawRect(frame.left + 10, laserTop, frame.right - 10, laserTop + 4, paint);
		laserTop += LASER_SPEED;

		// Points come in the pixels of the scanned area and are scaled onto the frame.
		Rect previewFrame = cameraManager.getFramingRectInPreview();
		synchronized (possibleResultPoints) {
			// The width and height checks keep the scale division away from zero.
			if (previewFrame != null && previewFrame.width() > 0 && previewFrame.height() > 0) {
				// A 600-wide frame over a 300-wide scanned area gives scaleX 2, so a point at x 50
				// is drawn 100 pixels right of frame.left.
				float scaleX = frame.width() / (float) previewFrame.width();
				float scaleY = frame.height() / (float) previewFrame.height();
				paint.setColor(POINT_COLOR);
				for (ResultPoint point : possibleResultPoints) {
					canvas.drawCircle(frame.left + point.getX() * scaleX,
							frame.top + point.getY() * scaleY, 6.0f, paint);
				}
			}
			// The list is cleared even when no scale could be worked out, so each point is shown
			// for one draw at most.
			possibleResultPoints.clear();
		}

		// Only the frame area is invalidated, since the laser and the points change there and the
		// mask does not.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	/**
	 * Redraws the frame, e.g. when scanning (re)starts.
	 */
	public void drawViewfinder() {
		invalidate();
	}

	/**
	 * Called from the decode thread; the point is shown on the next frame.
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		synchronized (possibleResultPoints) {
			// The cap holds the list to 20 points between clears, for example while onDraw keeps
			// returning early for lack of a framing rect.
			if (possibleResultPoints.size() < MAX_POINTS) {
				possibleResultPoints.add(point);
			}
		}
	}
}
