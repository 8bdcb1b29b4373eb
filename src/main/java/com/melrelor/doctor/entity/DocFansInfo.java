/*
 * Response holder that pairs code, message and status_code with a nested DocFuns object. DocFuns
 * carries fansnum, index and servicenum, all as strings.
 */
package com.melrelor.doctor.entity;

public class DocFansInfo {

	/**
	 * This is a non-static inner class, so creating a DocFuns in Java code needs an enclosing
	 * DocFansInfo instance.
	 */
	public class DocFuns {
		private String fansnum;
		private String index;
		private String servicenum;

		public String getFansnum() {
			return fansnum;
		}

		public String getIndex() {
			return index;
		}

		public String getServicenum() {
			return servicenum;
		}

		public void setFansnum(String fansnum) {
			this.fansnum = fansnum;
		}

		public void setIndex(String index) {
			this.index = index;
		}

		public void setServicenum(String servicenum) {
			this.servicenum = servicenum;
		}
	}

	private int code;
	private String message;
	private int status_code;

	/**
	 * The DocFuns payload sits in a field named vitamin, and its getter and setter use the same
	 * name.
	 */
	private DocFuns vitamin;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus_code() {
		return status_code;
	}

	public DocFuns getVitamin() {
		return vitamin;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus_code(int status_code) {
		this.status_code = status_code;
	}

	public void setVitamin(DocFuns vitamin) {
		this.vitamin = vitamin;
	}
}
