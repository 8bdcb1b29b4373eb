/*
 * Adds a list of DoctorMetaData, carried under the name nurses, to the inherited BaseResp fields;
 * the list is null until set.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.DoctorMetaData;

import java.util.List;

public class AppointCareRquestResp extends BaseResp{

    private List<DoctorMetaData> nurses;

    public List<DoctorMetaData> getNurses() {
        return nurses;
    }

    public void setNurses(List<DoctorMetaData> nurses) {
        this.nurses = nurses;
    }
}
