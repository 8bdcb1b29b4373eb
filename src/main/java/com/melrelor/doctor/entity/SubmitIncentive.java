/*
 * Serializable request bean pairing a qrcode string with a list of Integer activities; the list
 * reference is stored and returned as given, and both fields stay null until set.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitIncentive implements Serializable {
	private static final long serialVersionUID = -8288284317088876489L;
	
	private String qrcode;
	private List<Integer> activities;

	public List<Integer> getActivities() {
		return activities;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setActivities(List<Integer> activities) {
		this.activities = activities;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	 
	
}
