/*
 * Reports how many service uses remain. info holds one PersonalInfo through personal, and
 * PersonalInfo holds remaining and initial counts for inquiries and clinic visits, plus ids, an
 * expiry string and an order id. Readers go through getInfo(), then getPersonal(), then the
 * counters, and any step may be null if that part is absent.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;

public class MyVipServiceCountResp extends BaseResp {
	private Info info;

	public Info getInfo() {
		return info;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	public class Info implements Serializable {

		private static final long serialVersionUID = 2885132487013590153L;
		private PersonalInfo personal;

		public PersonalInfo getPersonal() {
			return personal;
		}

		public void setPersonal(PersonalInfo personal) {
			this.personal = personal;
		}

	}

	/**
	 * Two pairs of ints track usage, offline with offline_initial and online with online_initial,
	 * so the number used is initial minus remaining: for example, online_initial 10 and online 3
	 * gives 7 used. activeInquiry and activeOffline are strings, unlike these counters, and must
	 * be parsed before they are compared with them.
	 */
	public class PersonalInfo implements Serializable {

		private static final long serialVersionUID = -2048065355355420062L;
		/**
		 * 主动询问可用次数
		 */
		private String activeInquiry;
		/**
		 * 主动门诊可用次数
		 */
		private String activeOffline;
		private String bid;
		private String cid;
		/**
		 * The expiry is kept as an unparsed string; nothing here compares it with the current
		 * time.
		 */
		private String expire_at;
		private String id;
		/**
		 * 门诊剩余可用次数
		 */
		private int offline;
		/**
		 * 门诊原始可用次数
		 */
		private int offline_initial;
		/**
		 * 询问剩余可用次数
		 */
		private int online;
		/**
		 * 询问原始可用次数
		 */
		private int online_initial;
		private String order_id;
		private String updated_at;

		public String getActiveInquiry() {
			return activeInquiry;
		}

		public String getActiveOffline() {
			return activeOffline;
		}

		public String getBid() {
			return bid;
		}

		public String getCid() {
			return cid;
		}

		public String getExpire_at() {
			return expire_at;
		}

		public String getId() {
			return id;
		}

		public int getOffline() {
			return offline;
		}

		public int getOffline_initial() {
			return offline_initial;
		}

		public int getOnline() {
			return online;
		}

		public int getOnline_initial() {
			return online_initial;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getUpdated_at() {
			return updated_at;
		}

		public void setActiveInquiry(String activeInquiry) {
			this.activeInquiry = activeInquiry;
		}

		public void setActiveOffline(String activeOffline) {
			this.activeOffline = activeOffline;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public void setExpire_at(String expire_at) {
			this.expire_at = expire_at;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setOffline(int offline) {
			this.offline = offline;
		}

		public void setOffline_initial(int offline_initial) {
			this.offline_initial = offline_initial;
		}

		public void setOnline(int online) {
			this.online = online;
		}

		public void setOnline_initial(int online_initial) {
			this.online_initial = online_initial;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}

	}

}
