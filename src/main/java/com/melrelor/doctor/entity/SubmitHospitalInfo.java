/*
 * Holds a keyword, a latlng string, two pairs of paging ints (page with pagesize, pn with ps),
 * sort and valid ints, and optional sct, level and region id filters. Every accessor stores or
 * returns its value unchanged.
 */
package com.melrelor.doctor.entity;

import java.util.List;

// 搜索医生,医院请求参数
public class SubmitHospitalInfo {
	private String keyword;
	private String latlng;
	private int pagesize;
	private int page;
	/**
	 * sct and level are boxed Integers, so they can be left null, while the int fields default to
	 * 0 and can't signal absence.
	 */
	private Integer sct;
	private Integer level;
	/**
	 * The list reference is kept as given and returned by the getter; it stays null until set.
	 */
	private List<Integer> regionids;
	private int pn;
	private int ps;
	private int sort;
	private int valid;

	public String getKeyword() {
		return keyword;
	}

	public String getLatlng() {
		return latlng;
	}

	public Integer getLevel() {
		return level;
	}

	public int getPage() {
		return page;
	}

	public int getPagesize() {
		return pagesize;
	}

	public int getPn() {
		return pn;
	}

	public int getPs() {
		return ps;
	}

	public List<Integer> getRegionids() {
		return regionids;
	}

	public Integer getSct() {
		return sct;
	}

	public int getSort() {
		return sort;
	}

	public int getValid() {
		return valid;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLatlng(String latlng) {
		this.latlng = latlng;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setPn(int pn) {
		this.pn = pn;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}

	public void setRegionids(List<Integer> regionids) {
		this.regionids = regionids;
	}

	public void setSct(Integer sct) {
		this.sct = sct;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setValid(int valid) {
		this.valid = valid;
	}

}
