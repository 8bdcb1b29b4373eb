/*
 * Serializable record of an equipment payment order. Every field is a String with a plain getter
 * and setter, including price, phone, order_time and the request_id/response_id pair.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

public class EquipPayInfo implements Serializable {
	/**
	 * Keep this value fixed so that serialized copies stay readable after the class changes.
	 */
	private static final long serialVersionUID = -6860652762708770365L;
	/**
	 * careType is the only camelCase field, while the others, such as doc_name and service_addr,
	 * use underscores. The accessors follow each name as written.
	 */
	private String careType;
	private String bid;
	private String doc_name;
	private String itemid;
	private String order_time;
	private String phone;
	/**
	 * price is text, so any sum or comparison needs it parsed into a number first, and it may be
	 * null until set.
	 */
	private String price;

	private String request_id;
	private String response_id;

	private String service_addr;

	public String getBid() {
		return bid;
	}

	public String getCareType() {
		return careType;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public String getItemid() {
		return itemid;
	}

	public String getOrder_time() {
		return order_time;
	}

	public String getPhone() {
		return phone;
	}

	public String getPrice() {
		return price;
	}

	public String getRequest_id() {
		return request_id;
	}

	public String getResponse_id() {
		return response_id;
	}

	public String getService_addr() {
		return service_addr;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setCareType(String careType) {
		this.careType = careType;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public void setResponse_id(String response_id) {
		this.response_id = response_id;
	}

	public void setService_addr(String service_addr) {
		this.service_addr = service_addr;
	}
}
