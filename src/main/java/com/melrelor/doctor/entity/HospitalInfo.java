package com.melrelor.doctor.entity;

import java.io.Serializable;

/**
 * One hospital as the hospital lists, the equipment items and the nearby screens receive it. All
 * values are kept as text; distance is a whole number of metres in text form and lat/lng are the
 * coordinates in text form.
 */
public class HospitalInfo implements Serializable {
	private static final long serialVersionUID = -4371406356416733516L;

	private String id;
	private String name;
	private String level;
	private String address;
	private String description;
	private String hsp_portrait;
	private String distance;
	private String lat;
	private String lng;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLevel() {
		return level;
	}

	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public String getHsp_portrait() {
		return hsp_portrait;
	}

	public String getDistance() {
		return distance;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
