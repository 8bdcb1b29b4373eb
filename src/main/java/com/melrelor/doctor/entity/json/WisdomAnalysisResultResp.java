/*
 * Adds smartRes, a list of result strings, to BaseResp; it stays null until set.
 */
package com.melrelor.doctor.entity.json;

import java.util.List;

public class WisdomAnalysisResultResp extends BaseResp {

	private List<String> smartRes;

	public List<String> getSmartRes() {
		return smartRes;
	}

	public void setSmartRes(List<String> smartRes) {
		this.smartRes = smartRes;
	}
	
}
