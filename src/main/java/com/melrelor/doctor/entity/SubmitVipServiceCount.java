/*
 * Wraps one string, bukey, in a Serializable holder whose fixed serialVersionUID keeps older
 * serialized forms readable while the fields stay compatible.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

/**
 * 会员服务剩余服务次数
 */
public class SubmitVipServiceCount implements Serializable{

    private static final long serialVersionUID = 4597073557932690763L;
    private String bukey;

    public String getBukey() {
        return bukey;
    }

    public void setBukey(String bukey) {
        this.bukey = bukey;
    }
    
}
