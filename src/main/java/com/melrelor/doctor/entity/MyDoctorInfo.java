/*
 * Serializable bean for one page of DoctorMetaData entries, with paging fields (current page,
 * page, per-page size, from and to bounds, next and previous page URLs) and keyword, office,
 * region and item filters. The accessors only store and return values, and nothing ties the paging
 * fields to each other or to the list size.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;
import java.util.List;

public class MyDoctorInfo implements Serializable{
	/**
	 * Fixed serialization id; changing it makes instances serialized with the current value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 4757655261696918353L;
	/**
	 * The boxed Integer fields stay null until set, so callers that unbox a getter's result must
	 * check for null first.
	 */
	private Integer current_page;
	/**
	 * setData keeps the given list reference and getData returns it, so the caller and this bean
	 * share one list; it is null until set.
	 */
	private List<DoctorMetaData> data;
	private String keyword;
	private Integer office;
	private Integer region;
	private Integer item;
	private String next_page_url;
	private String prev_page_ur;
	private Integer from;
	private Integer to;
	private Integer per_page;
	private Integer page;
	
	
	public Integer getCurrent_page() {
		return current_page;
	}
	public List<DoctorMetaData> getData() {
		return data;
	}
	public Integer getItem() {
		return item;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getNext_page_url() {
		return next_page_url;
	}
	public Integer getOffice() {
		return office;
	}
	public Integer getPage() {
		return page;
	}
	public Integer getPer_page() {
		return per_page;
	}
	public String getPrev_page_ur() {
		return prev_page_ur;
	}
	public Integer getRegion() {
		return region;
	}
	public void setCurrent_page(Integer current_page) {
		this.current_page = current_page;
	}
	public void setData(List<DoctorMetaData> data) {
		this.data = data;
	}
	public void setItem(Integer item) {
		this.item = item;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setNext_page_url(String next_page_url) {
		this.next_page_url = next_page_url;
	}
	public void setOffice(Integer office) {
		this.office = office;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
	public void setPer_page(Integer per_page) {
		this.per_page = per_page;
	}
	public void setPrev_page_ur(String prev_page_ur) {
		this.prev_page_ur = prev_page_ur;
	}
	public void setRegion(Integer region) {
		this.region = region;
	}
	
	
	
	
	
}
