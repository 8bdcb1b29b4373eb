/*
 * Serializable holder for a registration's number, password and idcode strings, each with a plain
 * getter and setter.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

public class CRegisterInfo implements Serializable {

	/**
	 * Keep this value fixed so that serialized copies stay readable after the class changes.
	 */
	private static final long serialVersionUID = -8043958462530691524L;

	private String number;
	private String password;
	private String idcode;

	public String getIdcode() {
		return idcode;
	}

	public String getNumber() {
		return number;
	}

	public String getPassword() {
		return password;
	}

	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPassword(String password) {

		this.password = password;

	}

}
