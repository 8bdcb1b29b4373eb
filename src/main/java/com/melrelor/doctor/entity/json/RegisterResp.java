/*
 * Carries ActivityInfo entries reused from RecentiveActivityResp. The field is typed ArrayList, so
 * setActivities accepts no other List type.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.json.RecentiveActivityResp.ActivityInfo;

import java.util.ArrayList;

public class RegisterResp extends BaseResp {
	
	/** 活动参与信息 **/
	private ArrayList<ActivityInfo> activities;

	public ArrayList<ActivityInfo> getActivities() {
		return activities;
	}

	public void setActivities(ArrayList<ActivityInfo> activities) {
		this.activities = activities;
	}
}
