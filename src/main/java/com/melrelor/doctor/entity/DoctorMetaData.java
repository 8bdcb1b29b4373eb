/*
 * Serializable row describing one doctor. It holds identity, hospital, office, region, title and
 * profile text, plus a float index, a position as lat and lng, a status code and two lists of
 * ServiceItem.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorMetaData implements Serializable {
	private static final long serialVersionUID = -1022655482943940809L;

	/**
	 * distance is kept as text rather than a number, so ordering rows by it requires parsing
	 * first.
	 */
	private String distance;
	private String hospital;
	private String id;
	/**
	 * index is a float here, whereas DocFansInfo carries an index as a String.
	 */
	private float index;
	/**
	 * itemlist and services are separate lists of the same ServiceItem type, each with its own
	 * getter and setter.
	 */
	private List<ServiceItem> itemlist;
	/**
	 * lat and lng are declared long, so they hold whole numbers only.
	 */
	private long lat;
	private long lng;
	private String name;
	private String office;
	/**
	 * The boolean personal is read through isPersonal rather than a get-prefixed method.
	 */
	private boolean personal;
	private String portrait;
	private String profession;
	private String region;
	private String resume;
	private List<ServiceItem> services;
	/**
	 * status is a primitive int, so it reads 0 until set.
	 */
	private int status;
	private String title;

	public String getDistance() {
		return distance;
	}

	public String getHospital() {
		return hospital;
	}

	public String getId() {
		return id;
	}

	public float getIndex() {
		return index;
	}

	public List<ServiceItem> getItemlist() {
		return itemlist;
	}

	public long getLat() {
		return lat;
	}

	public long getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public String getOffice() {
		return office;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getProfession() {
		return profession;
	}

	public String getRegion() {
		return region;
	}

	public String getResume() {
		return resume;
	}

	public List<ServiceItem> getServices() {
		return services;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public boolean isPersonal() {
		return personal;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndex(float index) {
		this.index = index;
	}

	public void setItemlist(List<ServiceItem> itemlist) {
		this.itemlist = itemlist;
	}

	public void setLat(long lat) {
		this.lat = lat;
	}

	public void setLng(long lng) {
		this.lng = lng;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public void setPersonal(boolean personal) {
		this.personal = personal;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public void setServices(List<ServiceItem> services) {
		this.services = services;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
