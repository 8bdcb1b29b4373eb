/*
 * Holds a health-record list reply: a result code, a message, a status code and an ArrayList of
 * HealthList entries, each a flat set of profile fields. Unlike the BaseResp subclasses it
 * declares its own codes as primitive ints, so an absent code or status_code reads as 0 with no
 * null check. HealthList is an inner class, so each entry is tied to one enclosing reply.
 */
package com.melrelor.doctor.entity.healthfiles;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthFilesInfo implements Serializable{

    /**
     * An explicit serialVersionUID keeps serialized instances loadable across builds while the
     * fields stay compatible; changing it makes older serialized instances fail to load.
     */
    private static final long serialVersionUID = 5511024928231692738L;
    
    /**
     * 服务返回码， 0-成功
     */
    private int code;
    
    /**
     * 健康档案列表
     */
    private ArrayList<HealthList> data;
    
    /**
     * 服务端返回的信息
     */
    private String message;
    
    /**
     * 服务端返回的错误码
     */
    private int status_code;

    /**
     * Reads 0 when absent, the value the field comment gives for success, so a reply lacking code
     * passes a success check.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns null when the reply had no list, so check before iterating; an empty list and a
     * missing one are different cases.
     */
    public ArrayList<HealthList> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<HealthList> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
    
    /**
     * Non-static, so an entry must be created as outer.new HealthList() and carries its
     * HealthFilesInfo; serializing one entry also serializes that enclosing reply and its whole
     * list.
     */
    public class HealthList implements Serializable{

        private static final long serialVersionUID = -8897211328109589261L;
        
        /**
         * 年龄
         */
        private String age;
        
        /**
         * 血型
         */
        private String blood;
        
        /**
         * 创建时间
         */
        private String created_at;
        
        /**
         * 额外信息
         */
        private String extra;
        
        /**
         * 完整资料id
         */
        private int id;
        
        /**
         * 是否关联
         */
        private String is_bind;
        
        /**
         * 用户姓名
         */
        private String name;
        
        /**
         * 是否怀孕
         */
        private String pregnancy;
        
        /**
         * 怀孕周期
         */
        private String pregnancy_week;
        
        /**
         * 性别
         */
        private String sex;
        
        /**
         * uid
         */
        private String uid;
        
        /**
         * 更新时间
         */
        private String updated_at;
        
        /**
         * 体重
         */
        private String weight;

        /**
         * Age, weight and the pregnancy fields are Strings, so numeric use requires parsing, and
         * Integer.parseInt throws NumberFormatException on blank or non-numeric text.
         */
        public String getAge() {
            return age;
        }

        public String getBlood() {
            return blood;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getExtra() {
            return extra;
        }

        /**
         * The only int in the entry; it is 0 when the reply omits it, which cannot be told apart
         * from a real id of 0.
         */
        public int getId() {
            return id;
        }

        /**
         * is_bind and pregnancy are text flags, so compare their string values rather than
         * treating them as booleans.
         */
        public String getIs_bind() {
            return is_bind;
        }

        public String getName() {
            return name;
        }

        public String getPregnancy() {
            return pregnancy;
        }

        public String getPregnancy_week() {
            return pregnancy_week;
        }

        public String getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getWeight() {
            return weight;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBlood(String blood) {
            this.blood = blood;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_bind(String is_bind) {
            this.is_bind = is_bind;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPregnancy(String pregnancy) {
            this.pregnancy = pregnancy;
        }

        public void setPregnancy_week(String pregnancy_week) {
            this.pregnancy_week = pregnancy_week;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
        
    }
    
}
