/*
 * Dialog built with a given style and layout, centred, and not cancelled by touches outside it.
 * The five-argument constructor sizes the window to full width and content height. The
 * six-argument one sets only the height, taken from the dimension resource heightId. If inflating
 * the layout throws an exception or runs out of memory, the error is caught and the dialog is
 * still built.
 */
package com.melrelor.doctor.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {
	/**
	 * Passed through by the three-argument constructor. The window size itself comes from the
	 * match-parent and wrap-content values below.
	 */
	private static int DEFAULT_WIDTH = 500;
	private static int DEFAULT_HEIGHT = 200;

	public CustomDialog(Context context, int layoutId, int styleId) {
		this(context, DEFAULT_WIDTH, DEFAULT_HEIGHT, layoutId, styleId);
	}

	public CustomDialog(Context context, int width, int height, int layoutId, int styleId, int heightId) {
		super(context, styleId);
		try {
			this.setContentView(layoutId);
		} catch (Exception e) {
			System.gc();
		} catch (OutOfMemoryError oom) {
			System.gc();
		}
		this.setCanceledOnTouchOutside(false);
		final Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// heightId must name a dimension resource; getDimensionPixelSize converts it to whole
		// pixels.
		params.height = context.getResources().getDimensionPixelSize(heightId);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	public CustomDialog(Context context, int width, int height, int layoutId, int styleId) {
		super(context, styleId);
		try {
			this.setContentView(layoutId);
		} catch (Exception e) {
			System.gc();
		} catch (OutOfMemoryError oom) {
			System.gc();
		}
		this.setCanceledOnTouchOutside(false);
		final Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
}
