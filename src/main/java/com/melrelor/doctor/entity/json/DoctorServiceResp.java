/*
 * Adds a single ServiceItem, null until set, to the inherited BaseResp reply fields.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.ServiceItem;

public class DoctorServiceResp extends BaseResp {
    private ServiceItem item;

    public ServiceItem getItem() {
        return item;
    }

    public void setItem(ServiceItem item) {
        this.item = item;
    }
}
