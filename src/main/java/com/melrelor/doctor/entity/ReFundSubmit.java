package com.melrelor.doctor.entity;

import java.io.Serializable;

/**
 * Body of the refund request (P /c/order/refund): the order, a reason, and the state the order is
 * in when the refund is asked for.
 */
public class ReFundSubmit implements Serializable {
	private static final long serialVersionUID = 2871203953412735804L;
	private String order_id;
	private String reason;
	private Integer status;

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
