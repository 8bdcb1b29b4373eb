/*
 * Holds an order id and a payment channel as two strings.
 */
package com.melrelor.doctor.entity;

/**
 * 下单基本信息
 * @param pay_channel 支付渠道(1=>支付宝, 2=>微信)
 *
 */
public class XiadanInfo {

    private String order_id;
    /**
     * Kept as a String, so channel codes must be compared as text, such as "1", not as numbers.
     */
    private String pay_channel;
    public String getOrder_id() {
        return order_id;
    }
    public String getPay_channel() {
        return pay_channel;
    }
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }
    
}
