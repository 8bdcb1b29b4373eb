/*
 * Mutable bean holding a direct string, a flag id, a page size, a record id and an item type, each
 * read and written through plain getters and setters with no checks.
 */
package com.melrelor.doctor.entity;

public class GetMsgInfo {
	private String direct;
	private int flag_id;
	private int page_size;
	private String record_id;
	
	/**
	 * Starts at 1 rather than 0, so an instance whose setter is never called still reports item
	 * type 1.
	 */
	private int item_type = 1;
	
	public String getDirect() {
		return direct;
	}
	public int getFlag_id() {
		return flag_id;
	}
	public int getItem_type() {
		return item_type;
	}
	public int getPage_size() {
		return page_size;
	}
	public String getRecord_id() {
		return record_id;
	}
	public void setDirect(String direct) {
		this.direct = direct;
	}
	public void setFlag_id(int flag_id) {
		this.flag_id = flag_id;
	}
	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}
	
	
}
