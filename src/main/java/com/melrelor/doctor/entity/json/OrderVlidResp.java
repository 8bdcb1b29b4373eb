/*
 * Carries a single OrderInfo, the entry type reused from OrderInfoResp, which stays null until
 * setOrder is called.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.json.OrderInfoResp.OrderInfo;

public class OrderVlidResp extends BaseResp {

	private OrderInfo order;

	public OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
	}
	
	
}
