/*
 * Holds one int user id, hid, which stays 0 until set.
 */
package com.melrelor.doctor.entity.healthfiles;

public class GetCaseListParams {

    /**
    * 用户ID
    */
    private int hid;

    public int getHid() {
        return hid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }
}
