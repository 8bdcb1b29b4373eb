/*
 * Passes an event id and context on to one call in the com.umeng.analytics package.
 */
package com.melrelor.doctor.util;

import android.content.Context;

public class AnalyticsUtils {
	
	//普通点击事件
	public static void trackEvent(Context context, String eventId) {
		com.umeng.analytics.c.b(context, eventId);
	}
	
}
