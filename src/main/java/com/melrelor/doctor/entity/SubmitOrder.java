/*
 * Holds one int flag, vaild, which stays 0 until set.
 */
package com.melrelor.doctor.entity;

public class SubmitOrder {
	
	private int vaild;

	public int getVaild() {
		return vaild;
	}

	public void setVaild(int vaild) {
		this.vaild = vaild;
	}

}
