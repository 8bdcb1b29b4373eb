/*
 * Request bean with a single int page_size, 0 until set.
 */
package com.melrelor.doctor.entity;

public class SubmitGetMsgInfo {
	private int page_size;

	public int getPage_size() {
		return page_size;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

}
