package com.melrelor.doctor.entity.healthfiles;

import java.io.Serializable;

/**
 * Body of the health-file add and update requests. An id of 0 (unset) is what the add request
 * sends; the update request names the file by id.
 */
public class PostHealthInfo implements Serializable {
    private static final long serialVersionUID = 3120755104316275519L;

    /**
     * 档案id
     */
    private int id;
    /**
     * 姓名
     */
    private String name;
    /**
     * 性别，0 女 1 男
     */
    private int sex;
    /**
     * 年龄
     */
    private String age;
    /**
     * 体重
     */
    private String weight;
    /**
     * 血型
     */
    private String blood;
    /**
     * 妊娠时间，yyyy-MM-dd
     */
    private String pregnancy;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getWeight() {
        return weight;
    }

    public String getBlood() {
        return blood;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setPregnancy(String pregnancy) {
        this.pregnancy = pregnancy;
    }
}
