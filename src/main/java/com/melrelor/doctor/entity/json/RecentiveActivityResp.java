/*
 * Holds a list of ActivityInfo entries along with a code, a message and a status_code. Unlike the
 * other response classes here, it implements Serializable itself instead of extending BaseResp, so
 * it declares these status fields on its own.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * 最近的活动数据相应实体
 */
public class RecentiveActivityResp implements Serializable {

	private static final long serialVersionUID = 5365826753024868524L;

	private List<ActivityInfo> activities;
	private int code;
	private String message;
	private int status_code;

	public List<ActivityInfo> getActivities() {
		return activities;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus_code() {
		return status_code;
	}

	public void setActivities(List<ActivityInfo> activities) {
		this.activities = activities;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus_code(int status_code) {
		this.status_code = status_code;
	}

	/**
	 * Holds only an activity id string. RegisterResp reuses it for its activities list.
	 */
	public class ActivityInfo implements Serializable {

		private static final long serialVersionUID = 4141626150056911783L;
		private String activity_id;

		public String getActivity_id() {
			return activity_id;
		}

		public void setActivity_id(String activity_id) {
			this.activity_id = activity_id;
		}
	}

}
