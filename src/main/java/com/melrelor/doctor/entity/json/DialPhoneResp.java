/*
 * Carries a call result on top of BaseResp: a list of DocDetailInfo.DocInfo entries, an IllerInfo
 * holding one phone number, call and order ids, money amounts as floats, time counters, status
 * codes and a type code. Primitive fields read 0 when the reply omits them, while the list, object
 * and string fields read null.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.DocDetailInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 拨打电话返回信息
 */
public class DialPhoneResp extends BaseResp {

    /**
     * A List, so reading a single entry means checking for null and size before calling get(0).
     */
    private List<DocDetailInfo.DocInfo> b_userinfo;
    /**
     * balance_amount, consume_amount, item_price and total_amount are float, which stores a value
     * such as 0.1 as the nearest binary fraction; round when formatting them for display.
     */
    private float balance_amount;
    private IllerInfo c_userinfo;
    private String call_id;
    private float consume_amount;
    /**
     * consume_consume_time and consume_time are separate int fields with separate accessors;
     * setting one never changes the other.
     */
    private int consume_consume_time;
    private int consume_time;
    private float item_price;
    private String order_id;
    /**
     * phone_status, status and type are bare int codes whose meanings are not defined in this
     * class; each reads 0 when absent.
     */
    private int phone_status;
    private int record_day;
    private int status;
    private float total_amount;
    private int type;

    public List<DocDetailInfo.DocInfo> getB_userinfo() {
        return b_userinfo;
    }

    public float getBalance_amount() {
        return balance_amount;
    }

    public IllerInfo getC_userinfo() {
        return c_userinfo;
    }

    public String getCall_id() {
        return call_id;
    }

    public float getConsume_amount() {
        return consume_amount;
    }

    public int getConsume_consume_time() {
        return consume_consume_time;
    }

    public int getConsume_time() {
        return consume_time;
    }

    public float getItem_price() {
        return item_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPhone_status() {
        return phone_status;
    }

    public int getRecord_day() {
        return record_day;
    }

    public int getStatus() {
        return status;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public int getType() {
        return type;
    }

    public void setB_userinfo(List<DocDetailInfo.DocInfo> b_userinfo) {
        this.b_userinfo = b_userinfo;
    }

    public void setBalance_amount(float balance_amount) {
        this.balance_amount = balance_amount;
    }

    public void setC_userinfo(IllerInfo c_userinfo) {
        this.c_userinfo = c_userinfo;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setConsume_amount(float consume_amount) {
        this.consume_amount = consume_amount;
    }

    public void setConsume_consume_time(int consume_consume_time) {
        this.consume_consume_time = consume_consume_time;
    }

    public void setConsume_time(int consume_time) {
        this.consume_time = consume_time;
    }

    public void setItem_price(float item_price) {
        this.item_price = item_price;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPhone_status(int phone_status) {
        this.phone_status = phone_status;
    }

    public void setRecord_day(int record_day) {
        this.record_day = record_day;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 用户信息
     */
    public class IllerInfo implements Serializable {
        /**
         * IllerInfo is a non-static inner class, so its instances need an enclosing DialPhoneResp
         * and serialize it along with themselves; this fixed id pins their serialized form.
         */
        private static final long serialVersionUID = -6957179843275748455L;
        // 电话
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
