/*
 * Reuses one application-context Toast and only changes its text. It shows only when the current
 * thread is named "main", so messages from any other thread are not shown.
 */
package com.melrelor.doctor.util;

import android.widget.Toast;

import com.melrelor.doctor.base.BaseApplication;

/**
 * 吐司工具类，减少使用Toast对象的创建
 * 
 */
public class ToastUtils {
	public static Toast toast = null;

	public static void showToast(String message) {
		if (toast == null) {
			toast = Toast.makeText(BaseApplication.getContext(), "", Toast.LENGTH_SHORT);
		}

		if ("main".equals(Thread.currentThread().getName())) {
			toast.setText(message);
			toast.show();
		}
	}

}
