/*
 * Holds what was shown for one push notification: its message id, title, text, action type,
 * activity name and update time. The class offers setters only, so values go in one by one after
 * construction.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

/**
 * Record of a push notification that was shown.
 */
public class XGNotification implements Serializable {

	/**
	 * Fixed at 1L; changing it breaks reading records serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private long msg_id;
	private String title;
	private String content;
	private int notificationActionType;
	private String activity;
	private String update_time;

	public void setMsg_id(long msg_id) {
		this.msg_id = msg_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNotificationActionType(int notificationActionType) {
		this.notificationActionType = notificationActionType;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
