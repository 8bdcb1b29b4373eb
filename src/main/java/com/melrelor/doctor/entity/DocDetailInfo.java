package com.melrelor.doctor.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A doctor's (or nurse's) detail as the server sends it for /profile/b/{id}: the profile with its
 * services. The nested classes are non-static inner classes, so callers build them with
 * {@code new DocDetailInfo().new DocInfo()}.
 */
public class DocDetailInfo implements Serializable {
	private static final long serialVersionUID = 3146257716839255403L;

	private DocInfo profile;

	public DocInfo getProfile() {
		return profile;
	}

	public void setProfile(DocInfo profile) {
		this.profile = profile;
	}

	/**
	 * The profile of one doctor, nurse or examiner. Also the type of an order's user_info and
	 * b_userinfo entries.
	 */
	public class DocInfo implements Serializable {
		private static final long serialVersionUID = -2818471325760146312L;
		private String id;
		private String name;
		private String hospital;
		private String office;
		private String region;
		private String portrait;
		private String title;
		private String resume;
		/**
		 * The rating, sent as text; callers parse it with Float.parseFloat.
		 */
		private String index;
		/**
		 * 2 means verified.
		 */
		private int status;
		/**
		 * 1 doctor, 2 nurse, 3 examiner.
		 */
		private int profession;
		/**
		 * True for a personal (VIP) doctor.
		 */
		private boolean personal;
		private ArrayList<ServiceInfo> itemlist;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getHospital() {
			return hospital;
		}

		public String getOffice() {
			return office;
		}

		public String getRegion() {
			return region;
		}

		public String getPortrait() {
			return portrait;
		}

		public String getTitle() {
			return title;
		}

		public String getResume() {
			return resume;
		}

		public String getIndex() {
			return index;
		}

		public int getStatus() {
			return status;
		}

		public int getProfession() {
			return profession;
		}

		public boolean isPersonal() {
			return personal;
		}

		public ArrayList<ServiceInfo> getItemlist() {
			return itemlist;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setHospital(String hospital) {
			this.hospital = hospital;
		}

		public void setOffice(String office) {
			this.office = office;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public void setPortrait(String portrait) {
			this.portrait = portrait;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setResume(String resume) {
			this.resume = resume;
		}

		public void setProfession(int profession) {
			this.profession = profession;
		}
	}

	/**
	 * One service a doctor offers. type runs from 1 to 10; state 1 means the service is open.
	 */
	public class ServiceInfo implements Serializable {
		private static final long serialVersionUID = 5270986129553384817L;
		private String id;
		private String itemid;
		private String title;
		private float price;
		private int state;
		private int type;
		/**
		 * The sub-items of a wisdom (type 9) service.
		 */
		private List<WisdomItem> item_list;

		public String getId() {
			return id;
		}

		public String getItemid() {
			return itemid;
		}

		public String getTitle() {
			return title;
		}

		public float getPrice() {
			return price;
		}

		public int getState() {
			return state;
		}

		public int getType() {
			return type;
		}

		public List<WisdomItem> getItem_list() {
			return item_list;
		}
	}

	/**
	 * One sub-item of a wisdom service, with its own item id, price and state (1 = open).
	 */
	public class WisdomItem implements Serializable {
		private static final long serialVersionUID = -6057370385614452870L;
		private String itemid;
		private float price;
		private int state;

		public String getItemid() {
			return itemid;
		}

		public float getPrice() {
			return price;
		}

		public int getState() {
			return state;
		}
	}
}
