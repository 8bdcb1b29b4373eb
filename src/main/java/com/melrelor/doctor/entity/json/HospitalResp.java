/*
 * Holds a paged hospital result: current_page, per_page, total and the previous and next page
 * URLs, plus three separate HospitalInfo lists named data, hospital and recommended. The class
 * does not relate the lists to each other or to the paging numbers. Each getter returns exactly
 * what was last set, or null or 0 if it was never set.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.HospitalInfo;

import java.util.List;

public class HospitalResp extends BaseResp {

	private int current_page;
	private List<HospitalInfo> data;
	private List<HospitalInfo> hospital;
	private String next_page_url;
	private int per_page;
	private String prev_page_url;
	private List<HospitalInfo> recommended;
	/**
	 * Reads as 0 when never set, the same value as a real count of zero.
	 */
	private int total;
	

	public int getCurrent_page() {
		return current_page;
	}

	public List<HospitalInfo> getData() {
		return data;
	}

	public List<HospitalInfo> getHospital() {
		return hospital;
	}

	public String getNext_page_url() {
		return next_page_url;
	}

	public int getPer_page() {
		return per_page;
	}

	public String getPrev_page_url() {
		return prev_page_url;
	}

	public List<HospitalInfo> getRecommended() {
		return recommended;
	}

	public int getTotal() {
		return total;
	}
	

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public void setData(List<HospitalInfo> data) {
		this.data = data;
	}

	public void setHospital(List<HospitalInfo> hospital) {
		this.hospital = hospital;
	}

	public void setNext_page_url(String next_page_url) {
		this.next_page_url = next_page_url;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setPrev_page_url(String prev_page_url) {
		this.prev_page_url = prev_page_url;
	}

	public void setRecommended(List<HospitalInfo> recommended) {
		this.recommended = recommended;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Wraps one more HospitalInfo list under merchant; as a non-static inner class, its instances
	 * need an enclosing HospitalResp.
	 */
	public class MerChant {
		private List<HospitalInfo> merchant;

		public List<HospitalInfo> getMerchant() {
			return merchant;
		}

		public void setMerchant(List<HospitalInfo> merchant) {
			this.merchant = merchant;
		}
	}

}
