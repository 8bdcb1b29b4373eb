/*
 * Serializable bean carrying an int flag and ten string fields: service name, content, doctor,
 * price, time, pay, description, resources, bid and health id. Every accessor stores or returns
 * its value unchanged, so price, pay and time stay as text and nothing is parsed or validated
 * here.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

public class PayInfo implements Serializable {
	/**
	 * Fixed serialization id; altering it breaks reading instances serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = 3840892057042224329L;
	/**
	 * Primitive int, so an unset flag reads as 0, unlike the string fields, which read null.
	 */
	private int flag;
	private java.lang.String serviceName;
	private java.lang.String content;
	private java.lang.String serviceDoctor;
	/**
	 * Price and pay are strings, so any arithmetic on them needs parsing by the caller.
	 */
	private java.lang.String servicePrice;
	private java.lang.String serviceTime;
	private java.lang.String servicePay;
	private java.lang.String serviceDes;
	private java.lang.String resources;
	private java.lang.String bid;
	private java.lang.String healthId;
	
	public java.lang.String getBid() {
		return bid;
	};

	public java.lang.String getContent() {
		return content;
	}

	public int getFlag() {
		return flag;
	}

	public java.lang.String getHealthId() {
		return healthId;
	}

	public java.lang.String getResources() {
		return resources;
	}

	public java.lang.String getServiceDes() {
		return serviceDes;
	}
	
	public java.lang.String getServiceDoctor() {
		return serviceDoctor;
	}
	
	public java.lang.String getServiceName() {
		return serviceName;
	}
	
	public java.lang.String getServicePay() {
		return servicePay;
	}

	public java.lang.String getServicePrice() {
		return servicePrice;
	}

	public java.lang.String getServiceTime() {
		return serviceTime;
	}

	public void setBid(java.lang.String bid) {
		this.bid = bid;
	}

	public void setContent(java.lang.String content) {
		this.content = content;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setHealthId(java.lang.String healthId) {
		this.healthId = healthId;
	}

	public void setResources(java.lang.String resources) {
		this.resources = resources;
	}

	public void setServiceDes(java.lang.String serviceDes) {
		this.serviceDes = serviceDes;
	}

	public void setServiceDoctor(java.lang.String serviceDoctor) {
		this.serviceDoctor = serviceDoctor;
	}

	public void setServiceName(java.lang.String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServicePay(java.lang.String servicePay) {
		this.servicePay = servicePay;
	}

	public void setServicePrice(java.lang.String servicePrice) {
		this.servicePrice = servicePrice;
	}

	public void setServiceTime(java.lang.String serviceTime) {
		this.serviceTime = serviceTime;
	}
}
