/*
 * Wraps a single order, typed as the OrderInfo nested in OrderInfoResp rather than the top-level
 * OrderInfo class in this package.
 */
package com.melrelor.doctor.entity.json;

public class NetOrderResp extends BaseResp {
	private OrderInfoResp.OrderInfo order;

	public OrderInfoResp.OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfoResp.OrderInfo order) {
		this.order = order;
	}

}
