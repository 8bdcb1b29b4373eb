/*
 * Carries only the id of the health file to delete. The id stays 0 when setId is never called.
 */
package com.melrelor.doctor.entity.healthfiles;

import java.io.Serializable;

/**
 * Body of the health-file delete request.
 */
public class PostDeleteHealth implements Serializable {
    private static final long serialVersionUID = -6084316287735531442L;

    /**
     * 档案id
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
