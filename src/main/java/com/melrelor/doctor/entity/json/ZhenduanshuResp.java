package com.melrelor.doctor.entity.json;

import java.io.Serializable;

/**
 * The diagnosis of a net inquiry from /remote/result. It is saved to a file, so it and its result
 * are Serializable.
 */
public class ZhenduanshuResp extends BaseResp {
	private static final long serialVersionUID = -5385407150941693093L;

	private ZhenduanResult result;

	public ZhenduanResult getResult() {
		return result;
	}

	/**
	 * The diagnosis text and the patient and doctor details printed with it.
	 */
	public class ZhenduanResult implements Serializable {
		private static final long serialVersionUID = 7725106946402917461L;
		private String content;
		private String patient_name;
		private String patient_sex;
		private String doctor_office;

		public String getContent() {
			return content;
		}

		public String getPatient_name() {
			return patient_name;
		}

		public String getPatient_sex() {
			return patient_sex;
		}

		public String getDoctor_office() {
			return doctor_office;
		}
	}
}
