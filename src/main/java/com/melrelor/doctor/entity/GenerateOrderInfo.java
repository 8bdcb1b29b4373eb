/*
 * Serializable request for creating an order. It holds the appointment time, profile and user ids,
 * condition text, item_id, a number, the pay channel, resources, service data and a token.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

public class GenerateOrderInfo implements Serializable {
	/**
	 * Keep this value fixed so that serialized copies stay readable after the class changes.
	 */
	private static final long serialVersionUID = 5003757009541318313L;

	private String appoint_time;
	private String c_profile_id;
	/**
	 * c_userid is a primitive int and reads 0 when unset. number is a boxed Integer, so it stays
	 * null until set.
	 */
	private int c_userid;
	private String condition;
	private String item_id;
	private Integer number;

	/**
	 * pay_channel is a free string, and nothing in this class restricts its values.
	 */
	private String pay_channel;
	private String resources;
	private String service_data;
	private String token;

	public String getAppoint_time() {
		return appoint_time;
	}

	public String getC_profile_id() {
		return c_profile_id;
	}

	public int getC_userid() {
		return c_userid;
	}

	public String getCondition() {
		return condition;
	}

	public String getItem_id() {
		return item_id;
	}

	public Integer getNumber() {
		return number;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public String getResources() {
		return resources;
	}

	public String getService_data() {
		return service_data;
	}

	public String getToken() {
		return token;
	}

	public void setAppoint_time(String appoint_time) {
		this.appoint_time = appoint_time;
	}

	public void setC_profile_id(String c_profile_id) {
		this.c_profile_id = c_profile_id;
	}

	public void setC_userid(int c_userid) {
		this.c_userid = c_userid;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setPay_channel(String pay_channel) {
		this.pay_channel = pay_channel;
	}

	public void setResources(String resources) {
		this.resources = resources;
	}

	public void setService_data(String service_data) {
		this.service_data = service_data;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
