/*
 * Response type extending BaseResp that adds one MyDoctorInfo, stored and returned through the
 * profilelist accessors.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

public class MyDoctorInfoZ extends BaseResp{
 private MyDoctorInfo profilelist;

public MyDoctorInfo getProfilelist() {
	return profilelist;
}

public void setProfilelist(MyDoctorInfo profilelist) {
	this.profilelist = profilelist;
}
 
 
}
