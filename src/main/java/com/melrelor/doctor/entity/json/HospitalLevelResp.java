/*
 * Carries one list of ServiceItem entries under levellist on top of the BaseResp fields, with no
 * paging and no logic.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.ServiceItem;

import java.util.List;

public class HospitalLevelResp extends BaseResp {
	private List<ServiceItem> levellist;

	public List<ServiceItem> getLevellist() {
		return levellist;
	}

	public void setLevellist(List<ServiceItem> levellist) {
		this.levellist = levellist;
	}

}
