/*
 * Serializable request bean gathering location fields (position, latlng, address, distance),
 * service and node ids, hospital and service names, an appointment string, a number string and
 * three id lists for equipment keys, regions and items. Setters keep the given list references, so
 * later changes by the caller show through the getters; every field stays null until set.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitEqupAppointRequst implements Serializable {
	/**
	 * Fixed serialization id; changing it breaks reading instances serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = -1179317953222111355L;
	private String position;
	/**
	 * Both coordinates travel in one string, which this class neither splits nor validates.
	 */
	private String latlng;
	private List<String> equipment_key;
	/**
	 * Boxed Integer, so null can mean no distance was set, distinct from 0.
	 */
	private Integer distance;
	private String service_id;
	private String sct;
	private String node_id;
	private String hospital_name;
	/**
	 * Kept as text, so characters such as leading zeros are preserved.
	 */
	private String number;
	private String appointment;
	private String service_name;
	private String address;
	/**
	 * Region ids are Integers while item ids and equipment keys are Strings, so these lists are
	 * not interchangeable.
	 */
	private List<Integer> region_ids;
	private List<String> item_ids;
 
	public String getAddress() {
		return address;
	}

	public String getAppointment() {
		return appointment;
	}

	public Integer getDistance() {
		return distance;
	}

	public List<String> getEquipment_key() {
		return equipment_key;
	}

	public String getHospital_name() {
		return hospital_name;
	}

	public List<String> getItem_ids() {
		return item_ids;
	}

	public String getLatlng() {
		return latlng;
	}

	public String getNode_id() {
		return node_id;
	}

	public String getNumber() {
		return number;
	}

	public String getPosition() {
		return position;
	}

	public List<Integer> getRegion_ids() {
		return region_ids;
	}

	public String getSct() {
		return sct;
	}

	public String getService_id() {
		return service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAppointment(String appointment) {
		this.appointment = appointment;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setEquipment_key(List<String> equipment_key) {
		this.equipment_key = equipment_key;
	}

	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
	}

	public void setItem_ids(List<String> item_ids) {
		this.item_ids = item_ids;
	}

	public void setLatlng(String latlng) {
		this.latlng = latlng;
	}

	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setRegion_ids(List<Integer> region_ids) {
		this.region_ids = region_ids;
	}

	public void setSct(String sct) {
		this.sct = sct;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

}
