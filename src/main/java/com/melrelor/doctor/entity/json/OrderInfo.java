/*
 * Holds an order reply on top of the BaseResp fields: two order id fields, an int item type, a
 * record id, a sign string, and a nested Param that carries alipay_sdk_param. All values are
 * stored and returned unchanged.
 */
package com.melrelor.doctor.entity.json;

public class OrderInfo extends BaseResp {

	private Param info;
	private int item_type;
	private String order_id;
	/**
	 * order_id and orderid are separate fields, and neither getter falls back to the other, so a
	 * caller must read whichever one the response filled.
	 */
	private String orderid;
	private String record_id;

	private String sign;

	public Param getInfo() {
		return info;
	}

	public int getItem_type() {
		return item_type;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getRecord_id() {
		return record_id;
	}

	public String getSign() {
		return sign;
	}

	public void setInfo(Param info) {
		this.info = info;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public class Param {

		private String alipay_sdk_param;

		public String getAlipay_sdk_param() {
			return alipay_sdk_param;
		}

		public void setAlipay_sdk_param(String alipay_sdk_param) {
			this.alipay_sdk_param = alipay_sdk_param;
		}

	}

}
