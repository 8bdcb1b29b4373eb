/*
 * Plain request bean pairing an int hid with a string net_inquiry_id; hid reads 0 and the id reads
 * null until set.
 */
package com.melrelor.doctor.entity;

public class NetInqueryAddHealthSubmit {
	private int hid;
	private String net_inquiry_id;
	public int getHid() {
		return hid;
	}
	public String getNet_inquiry_id() {
		return net_inquiry_id;
	}
	public void setHid(int hid) {
		this.hid = hid;
	}
	public void setNet_inquiry_id(String net_inquiry_id) {
		this.net_inquiry_id = net_inquiry_id;
	}
	
}
