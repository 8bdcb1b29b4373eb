/*
 * Serializable bean carrying fourteen fields: content, order notify time, order id, order type,
 * type, id, title, flag, request, response and record ids, eid, cid and a phone string. Each
 * accessor stores or returns its field unchanged, and nothing checks that the ids or times agree
 * with each other.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

public class SubmitDialPhone implements Serializable {
	/**
	 * Fixed serialization id; changing it breaks deserializing instances written with the current
	 * one.
	 */
	private static final long serialVersionUID = -6093969002976205571L;
	private String content;
	/**
	 * Held as a string, so its format is whatever the caller supplies and nothing here parses it.
	 */
	private String order_notify_time;
	private String order_id;
	/**
	 * type, id, flag and order_type are primitive ints, so an unset value reads as 0 and can't be
	 * told apart from an explicit 0.
	 */
	private int type;
	private int id;
	private String title;	
	private int flag;
	
	private String request_id;
	private String eid;
	private String record_id;
	private int order_type;
	private String response_id;
	/**
	 * Held as a String, so leading zeros and a plus sign survive as given.
	 */
	private String phone;
	private String cid;
	
	public String getCid() {
		return cid;
	}

	public String getContent() {
		return content;
	}

	public String getEid() {
		return eid;
	}

	public int getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_notify_time() {
		return order_notify_time;
	}

	public int getOrder_type() {
		return order_type;
	}

	public String getPhone() {
		return phone;
	}

	public String getRecord_id() {
		return record_id;
	}

	public String getRequest_id() {
		return request_id;
	}

	public String getResponse_id() {
		return response_id;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_notify_time(String order_notify_time) {
		this.order_notify_time = order_notify_time;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public void setResponse_id(String response_id) {
		this.response_id = response_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
