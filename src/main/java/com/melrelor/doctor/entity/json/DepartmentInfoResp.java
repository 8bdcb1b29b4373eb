package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * The office tree from /location/office: offices, each with its sub-offices. The nested classes
 * are non-static inner classes, so callers build them with
 * {@code new DepartmentInfoResp().new SubOffice()}.
 */
public class DepartmentInfoResp extends BaseResp {
	private static final long serialVersionUID = -8766113839546411309L;

	private List<OfficeInfo> office;

	public List<OfficeInfo> getOffice() {
		return office;
	}

	/**
	 * An office and its sub-offices.
	 */
	public class OfficeInfo implements Serializable {
		private static final long serialVersionUID = 1460283315287437170L;
		private String name;
		private List<SubOffice> subtree;

		public String getName() {
			return name;
		}

		public List<SubOffice> getSubtree() {
			return subtree;
		}
	}

	/**
	 * A sub-office. An empty id stands for "the whole office".
	 */
	public class SubOffice implements Serializable {
		private static final long serialVersionUID = 2863010447542096211L;
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
