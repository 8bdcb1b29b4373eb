package com.melrelor.doctor.entity.healthfiles;

import java.io.Serializable;

/**
 * Body of the medical-record and examine-record delete requests.
 */
public class PostDeleteCaseParams implements Serializable {
    private static final long serialVersionUID = 7313627180624583012L;

    /**
     * 病历或检查记录id
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
