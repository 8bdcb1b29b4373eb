/*
 * Holds the detail of a single order: appointment addresses and times as string lists, status
 * values, two user ids, a DocInfo list, a price, and reason and time strings. Every member is a
 * plain getter or setter, with no validation and no derived values.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.DocDetailInfo.DocInfo;

import java.io.Serializable;
import java.util.List;

public class PlusOrderDetailInfoResp extends BaseResp {
	
	private  List<String>  appoint_addr;
	
	/**
	 * A boxed Integer, so an appointment status that is never set stays null. By contrast, status
	 * is a primitive int and reads 0 when unset.
	 */
	private  Integer  appoint_status;
	
	private String    flag;
	
	private List<String>    appoint_time;
	
	/**
	 * b_user_id is an int while c_user_id is a String, so the two ids cannot be compared without a
	 * conversion.
	 */
	private int             b_user_id;
	
	private List<DocInfo>         b_userinfo;
	
	private String    c_user_id;
	
	private String    is_appoint;
	
	private String     item_id;
	
	/**
	 * A nullable Float. Unboxing it for arithmetic without a null check throws
	 * NullPointerException.
	 */
	private Float    item_price;
	
	/**
	 * treate_time and treat_time are separate fields with separate accessors. Setting one leaves
	 * the other unchanged.
	 */
	private String  treate_time;
	
	private String   treat_time;
	
	private String  treat_addr;
	
	private String     order_id;
	
	private String     reason;
	
	private int        status;
	
	/**
	 * Kept as a String; nothing in this class parses it into a time.
	 */
	private String    timestap;

	public List<String> getAppoint_addr() {
		return appoint_addr;
	}

	public Integer getAppoint_status() {
		return appoint_status;
	}

	public List<String> getAppoint_time() {
		return appoint_time;
	}

	public int getB_user_id() {
		return b_user_id;
	}

	public List<DocInfo> getB_userinfo() {
		return b_userinfo;
	}

	public String getC_user_id() {
		return c_user_id;
	}

	public String getFlag() {
		return flag;
	}

	public String getIs_appoint() {
		return is_appoint;
	}

	public String getItem_id() {
		return item_id;
	}

	public Float getItem_price() {
		return item_price;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getReason() {
		return reason;
	}

	public int getStatus() {
		return status;
	}

	public String getTimestap() {
		return timestap;
	}

	public String getTreat_addr() {
		return treat_addr;
	}

	public String getTreat_time() {
		return treat_time;
	}

	public String getTreate_time() {
		return treate_time;
	}

	public void setAppoint_addr(List<String> appoint_addr) {
		this.appoint_addr = appoint_addr;
	}

	public void setAppoint_status(Integer appoint_status) {
		this.appoint_status = appoint_status;
	}

	public void setAppoint_time(List<String> appoint_time) {
		this.appoint_time = appoint_time;
	}

	public void setB_user_id(int b_user_id) {
		this.b_user_id = b_user_id;
	}

	public void setB_userinfo(List<DocInfo> b_userinfo) {
		this.b_userinfo = b_userinfo;
	}

	public void setC_user_id(String c_user_id) {
		this.c_user_id = c_user_id;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setIs_appoint(String is_appoint) {
		this.is_appoint = is_appoint;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setItem_price(Float item_price) {
		this.item_price = item_price;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestap(String timestap) {
		this.timestap = timestap;
	}

	public void setTreat_addr(String treat_addr) {
		this.treat_addr = treat_addr;
	}

	public void setTreat_time(String treat_time) {
		this.treat_time = treat_time;
	}

	public void setTreate_time(String treate_time) {
		this.treate_time = treate_time;
	}
	
	/**
	 * A non-static inner class holding one phone string. Creating one requires an enclosing
	 * PlusOrderDetailInfoResp instance.
	 */
	public class CUserInfo implements Serializable{
		private static final long serialVersionUID = 3617811928482123164L;
		private String  phone;

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}
		
		
	} 

}
