/*
 * Static wrappers over System.out and android.util.Log; the Log-based ones prefix each message
 * with the current epoch milliseconds between dashes, and two methods discard their input.
 */
package com.melrelor.doctor.util;

import android.util.Log;

/**
 * 日志工具类,用户通用日志记录
 * 
 * 
 */
public class Logger {
	public static void print(String message) {
		System.out.println(message);
	}

	// Does nothing.
	@SuppressWarnings("unused")
	public static void logQuietly(String tag, String message) {
	}

	public static void logDebug(String message) {
		// Always logs under the fixed tag APP_LOG, whatever the caller.
		Log.d("APP_LOG", "---" + System.currentTimeMillis() + "---"
				+ message);
	}

	// Does nothing.
	@SuppressWarnings("unused")
	public static void logSilently(String tag, String message) {
	}

	@SuppressWarnings("unused")
	public static void debug(String tag, String message) {
		Log.d(tag, "---" + System.currentTimeMillis() + "---" + message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, "---" + System.currentTimeMillis() + "---" + message);
	}
	public static void verbose(String tag, String message) {
		Log.v(tag, "---" + System.currentTimeMillis() + "---" + message);
	}
}
