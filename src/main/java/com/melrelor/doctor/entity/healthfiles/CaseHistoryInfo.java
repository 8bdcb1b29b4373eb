/*
 * Holds the reply of the record-list requests: the BaseResp fields plus a list of CaseInfo
 * records. Each record ties its own id to the id of its health file (hid) and carries a
 * description, its picture keys in a ResourceIds, and creation and update times as text.
 */
package com.melrelor.doctor.entity.healthfiles;

import com.melrelor.doctor.entity.ResourceIds;
import com.melrelor.doctor.entity.json.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the medical-record list and the examine-record list. Both lists carry the same record
 * shape.
 */
public class CaseHistoryInfo extends BaseResp {
    /**
     * Fixed serialization id; changing it makes objects serialized earlier unreadable.
     */
    private static final long serialVersionUID = -5368035342410834721L;

    /**
     * 记录列表，可能为 null
     */
    private ArrayList<CaseInfo> data;

    /**
     * An absent list and an empty list differ, so loops over the result need a null check first.
     */
    public ArrayList<CaseInfo> getData() {
        return data;
    }

    public void setData(ArrayList<CaseInfo> data) {
        this.data = data;
    }

    /**
     * One record of a health file: a description and the keys of its pictures, which are served
     * at /resources/<key>.
     */
    public static class CaseInfo implements Serializable {
        private static final long serialVersionUID = 2290180312463650987L;

        /**
         * 记录id
         */
        private int id;
        /**
         * 档案id
         */
        private int hid;
        /**
         * 描述
         */
        private String detail;
        /**
         * 图片资源
         */
        private ResourceIds resources;
        /**
         * 创建时间
         */
        private String created_at;
        /**
         * 更新时间
         */
        private String updated_at;

        /**
         * This is the record id that PostDeleteCaseParams sends to delete the record.
         */
        public int getId() {
            return id;
        }

        /**
         * hid is the health-file id, the same kind of id that PostDeleteHealth and PostHealthInfo
         * carry, so it links the record back to its file.
         */
        public int getHid() {
            return hid;
        }

        public String getDetail() {
            return detail;
        }

        public ResourceIds getResources() {
            return resources;
        }

        /**
         * Both times stay unparsed strings, so sorting or comparing them by date needs a parse at
         * the caller.
         */
        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHid(int hid) {
            this.hid = hid;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setResources(ResourceIds resources) {
            this.resources = resources;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
