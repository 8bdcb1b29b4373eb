/*
 * Draws a scrolling line chart of the heartRate values in a list of TimeData. setData keeps the
 * caller's list object and schedules a redraw. onLayout derives the vertical scale from 17 grid
 * rows and the horizontal step from 360 slots across the width. onDraw joins consecutive samples,
 * skips segments with an end outside 50 to 210, and scrolls once the newest point nears the
 * screen's right edge. clearData empties that same list, redraws and resets the scroll.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.melrelor.doctor.entity.Listener.TimeData;
import com.melrelor.patient.R;

import java.math.BigDecimal;
import java.util.LinkedList;

public class FamilyEcgView extends View {
	/**
	 * The number of horizontal sample slots the view width is divided into.
	 */
	private final int baseWidth = 360;
	private LinkedList<TimeData> dataList;
	private TimeData timeData;
	private final int gridRows = 17;
	private int viewHeight;
	private int viewWidth;
	/**
	 * Twice this (40 px) is the margin kept between the newest point and the screen's right edge.
	 */
	private final int pointWidth = 20;
	private int screenWidth;
	/**
	 * Integer division gives 2 until onLayout replaces it with width / 360.
	 */
	private float xStep = baseWidth / 180;
	private float scaleY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap arrowBitmap;

	/**
	 * Maps 50 to 17 × scaleY (the bottom edge), 100 to 12 × scaleY and 210 to 1 × scaleY, so the
	 * drawn range spans grid rows 1 to 17.
	 */
	private float toY(int value) {
		return 22 * scaleY - value * scaleY / 10;
	}

	public FamilyEcgView(Context context) {
		this(context, null);
	}

	public FamilyEcgView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FamilyEcgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(context.getResources().getColor(R.color.red));
		paint.setStrokeWidth(context.getResources().getDimension(
				R.dimen.line_width));
		arrowBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.arrow_down);
		// The scroll threshold uses the display width, not the view width.
		screenWidth = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}

	/**
	 * Requires setData to have been called first, and it empties the caller's list object.
	 */
	public void clearData() {
		dataList.clear();
		invalidate();
		scrollTo(0, 0);
	}

	public void setData(LinkedList<TimeData> dataList) {
		this.dataList = dataList;
		// postInvalidate lets the data be handed over from a non-UI thread.
		postInvalidate();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Takes both sizes exactly as offered, whatever the measure modes are.
		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			viewHeight = bottom - top;
			viewWidth = right - left;

			// For example, a 680 × 720 layout gives scaleY 40 and xStep 2.
			scaleY = viewHeight / (float) gridRows;
			xStep = viewWidth / ((float) baseWidth);

			int height = getMeasuredHeight();
			this.layout(left, top, left + getMeasuredWidth(), top + height);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until dataList is set.
		if (dataList != null && 1 < dataList.size()) { // 一个点以上开始画线
			for (int i = 0; i < dataList.size(); i++) {
				if (i != 0) {
					int startHeart = dataList.get(i - 1).heartRate;
					int endHeart = dataList.get(i).heartRate;
					// Sample i sits at x = i × xStep, so the 361st sample already lies past the
					// view width.
					float startX = (i - 1) * xStep;
					float startY = toY(startHeart);
					float stopX = i * xStep;
					float stopY = toY(endHeart);

					BigDecimal b1 = new BigDecimal(startHeart - endHeart);

					if (b1.abs().intValue() <= 20) {
					}

					// 只绘制两端心率都在50到210之间的线段
					if (50 <= startHeart && 210 >= startHeart && 50 <= endHeart
							&& 210 >= endHeart) {
						// 画点
						canvas.drawPoint(stopX, stopY, paint);
						// With screenWidth 1080, a point at x 1060 gives 1060 + 40 > 1080, so the
						// view scrolls to 1060 − 1080 + 40 = 20.
						if (stopX + (2 * pointWidth) > screenWidth) { // 已填满屏幕
							scrollTo((int) (stopX - screenWidth + (2 * pointWidth)), 0);
						}
						// 画线
						canvas.drawLine(startX, startY, stopX, stopY, paint);
					}
				}
			}
		}
	}
}
