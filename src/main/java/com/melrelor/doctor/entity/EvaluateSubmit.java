/*
 * Payload for submitting an evaluation: free-text content, an int degree and item_type, and the
 * order_id and record_id it refers to.
 */
package com.melrelor.doctor.entity;

public class EvaluateSubmit {
	private String content;
	/**
	 * degree and item_type are primitive ints, so an unset value reads as 0 rather than null.
	 */
	private int degree;
	private int item_type;
	private String order_id;
	private String record_id;

	public String getContent() {
		return content;
	}

	public int getDegree() {
		return degree;
	}

	public int getItem_type() {
		return item_type;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getRecord_id() {
		return record_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

}
