/*
 * Carries the result of a phone call request as one PhoneResult, which holds a call creation time
 * and a call sid. Both are plain strings, and nothing here parses them.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;

public class PhoneDialResp extends BaseResp {

	private PhoneResult phoneinquiry;

	public PhoneResult getPhoneinquiry() {
		return phoneinquiry;
	}

	public void setPhoneinquiry(PhoneResult phoneinquiry) {
		this.phoneinquiry = phoneinquiry;
	} 
	
	/**
	 * A non-static inner class, so each PhoneResult is tied to an enclosing PhoneDialResp
	 * instance.
	 */
	public class PhoneResult implements Serializable{
		private static final long serialVersionUID = -2256443715785655337L;
		private String  call_create_time;
		private String  call_sid;
		public String getCall_create_time() {
			return call_create_time;
		}
		public String getCall_sid() {
			return call_sid;
		}
		public void setCall_create_time(String call_create_time) {
			this.call_create_time = call_create_time;
		}
		public void setCall_sid(String call_sid) {
			this.call_sid = call_sid;
		}
		
		
	}
	
	 

}
