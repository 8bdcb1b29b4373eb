/*
 * Holds one page of an equipment listing: the BaseResp fields plus paging data and a list of
 * EquipItem entries. Each EquipItem ties an id to a HospitalInfo and an EquipInfo model. An
 * EquipInfo can point to another EquipInfo through node, so a model can carry a chain of entries.
 * None of the types has logic beyond getters and setters, so every value is exactly what was last
 * set, or null or 0 if never set.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.HospitalInfo;

import java.io.Serializable;
import java.util.List;

public class EquipmentListResp extends BaseResp {

	private int current_page;
	private List<EquipItem> equipments;
	/**
	 * The page URLs are kept as raw strings and nothing here builds or checks them, so a caller
	 * deciding whether another page exists must handle null itself.
	 */
	private String next_page_url;
	private int per_page;
	private String prev_page_url;

	public int getCurrent_page() {
		return current_page;
	}

	public List<EquipItem> getEquipments() {
		return equipments;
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

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public void setEquipments(List<EquipItem> equipments) {
		this.equipments = equipments;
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

	/**
	 * Declared as a non-static inner class, so by Java's rules each instance is bound to an
	 * enclosing EquipmentListResp instance.
	 */
	public class EquipInfo implements Serializable {

		private static final long serialVersionUID = -8888443349875859478L;
		private String id;
		private String name;
		/**
		 * Links to another EquipInfo of the same type; a walk along node ends where it is null.
		 */
		private EquipInfo node;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public EquipInfo getNode() {
			return node;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNode(EquipInfo node) {
			this.node = node;
		}

	}

	public class EquipItem implements Serializable {

		private static final long serialVersionUID = 6708233973782960130L;

		private HospitalInfo hospital;
		private String id;
		private EquipInfo model;

		public HospitalInfo getHospital() {
			return hospital;
		}

		public String getId() {
			return id;
		}

		public EquipInfo getModel() {
			return model;
		}

		public void setHospital(HospitalInfo hospital) {
			this.hospital = hospital;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setModel(EquipInfo model) {
			this.model = model;
		}

	}

}
