/*
 * Plain request bean with two strings, c_profile_id and bukey, and an int type that reads 0 until
 * set; the accessors only store and return the values.
 */
package com.melrelor.doctor.entity;

public class SubmitBeginVipChart {
	private String c_profile_id;
	private String bukey;
	private int type;

	public String getBukey() {
		return bukey;
	}

	public String getC_profile_id() {
		return c_profile_id;
	}

	public int getType() {
		return type;
	}

	public void setBukey(String bukey) {
		this.bukey = bukey;
	}

	public void setC_profile_id(String c_profile_id) {
		this.c_profile_id = c_profile_id;
	}

	public void setType(int type) {
		this.type = type;
	}

}
