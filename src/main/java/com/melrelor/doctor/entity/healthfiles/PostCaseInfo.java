package com.melrelor.doctor.entity.healthfiles;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of the medical-record add request. resources holds the JSON text of a CasePics, e.g.
 * {"picture":["key1","key2"]}, or stays null when the record has no pictures.
 */
public class PostCaseInfo implements Serializable {
    private static final long serialVersionUID = -1837318409922463850L;

    /**
     * 档案id
     */
    private int hid;
    /**
     * 病情描述
     */
    private String detail;
    /**
     * 图片资源，CasePics 的 JSON
     */
    private String resources;

    public int getHid() {
        return hid;
    }

    public String getDetail() {
        return detail;
    }

    public String getResources() {
        return resources;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    /**
     * The uploaded picture keys. An inner class, built as new PostCaseInfo().new CasePics(); Gson
     * leaves the outer reference out of the JSON.
     */
    public class CasePics implements Serializable {
        private static final long serialVersionUID = 4210934532270188743L;

        private ArrayList<String> picture;

        public ArrayList<String> getPicture() {
            return picture;
        }

        public void setPicture(ArrayList<String> picture) {
            this.picture = picture;
        }
    }
}
