/*
 * Carries report-related data beside the inherited BaseResp fields: identifiers, a report name, a
 * resource id string, two time values held as text, a page size and a type code.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

public class SubmitWisdomInfo extends BaseResp {

    
    private String duration; // 手机时间
    private String eid; // ahid aid
    private String hid; // 用户id
    private String name; // 报告名字
    /**
     * Being an int, page_size is 0 when never set, which per its field comment means every record
     * is fetched.
     */
    private int page_size; // 获取多少条数据 填写 0 是获取所有的
    /**
     * renshenTime and duration are Strings, so a numeric timestamp must be turned into text before
     * it is set.
     */
    private String renshenTime; // 时间戳
    private String resources; // 报告资源ids
    /**
     * Also defaults to 0 when never set, which selects the first code in the list.
     */
    private int type; // 0编辑真人资源 1测体温 2健康评估 3添加qq 4测血压 5并发症

    public String getDuration() {
        return duration;
    }

    public String getEid() {
        return eid;
    }

    public String getHid() {
        return hid;
    }

    public String getName() {
        return name;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getRenshenTime() {
        return renshenTime;
    }

    public String getResources() {
        return resources;
    }

    public int getType() {
        return type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRenshenTime(String renshenTime) {
        this.renshenTime = renshenTime;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public void setType(int type) {
        this.type = type;
    }
}
