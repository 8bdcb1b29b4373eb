/*
 * Paged response for a doctor search that extends BaseResp. It carries one page of DoctorMetaData
 * rows and echoes paging and filter values such as page, per_page, keyword, hospitalid, office and
 * region.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

import java.util.List;

public class DoctorInfo extends BaseResp {
	/**
	 * Paging numbers are boxed Integer, so an absent value stays null rather than 0. Unboxing one
	 * without a null check throws NullPointerException.
	 */
	private Integer current_page;

	/**
	 * These are the result rows, and the list is null until set.
	 */
	private List<DoctorMetaData> data;

	private String hospitalid;

	private Integer item;

	private String keyword;

	private String next_page_url;

	/**
	 * office and region here are lists of integer values, unlike the String office and region on
	 * each DoctorMetaData row.
	 */
	private List<Integer> office;

	private Integer page;

	private Integer per_page;

	/**
	 * The getter and setter keep the prev_page_ur spelling exactly, unlike next_page_url.
	 */
	private String prev_page_ur;

	private List<Integer> region;

	public Integer getCurrent_page() {
		return current_page;
	}

	public List<DoctorMetaData> getData() {
		return data;
	}

	public String getHospitalid() {
		return hospitalid;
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

	public List<Integer> getOffice() {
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

	public List<Integer> getRegion() {
		return region;
	}

	public void setCurrent_page(Integer current_page) {
		this.current_page = current_page;
	}

	public void setData(List<DoctorMetaData> data) {
		this.data = data;
	}

	public void setHospitalid(String hospitalid) {
		this.hospitalid = hospitalid;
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

	public void setOffice(List<Integer> office) {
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

	public void setRegion(List<Integer> region) {
		this.region = region;
	}

}
