/*
 * Serializable request bean holding one net_inquiry_id string, null until set, with a fixed
 * serialization id.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

public class SubmitGetZhenduanshu implements Serializable {
    private static final long serialVersionUID = -2305031302182288913L;
    private String net_inquiry_id;

    public String getNet_inquiry_id() {
        return net_inquiry_id;
    }

    public void setNet_inquiry_id(String net_inquiry_id) {
        this.net_inquiry_id = net_inquiry_id;
    }



}
