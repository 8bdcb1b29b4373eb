/*
 * On message what 20, fills the sub-office list for the office at msg.arg1. It reads from the
 * owner's departmentInfo and writes into the adapter OfficeItemClickListener just installed.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.json.DepartmentInfoResp;

import java.util.ArrayList;
import java.util.List;

class OfficeSubtreeHandler extends Handler {
    final DoctorListFragment2 owner;

    OfficeSubtreeHandler(DoctorListFragment2 doctorListFragment) {
        this.owner = doctorListFragment;
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                int pos = msg.arg1;
                List<DepartmentInfoResp.SubOffice> data = null;
                // Data is loaded only when the static GroupAdapter current type is 1; otherwise
                // the adapters are just refreshed and the new sub-office list stays empty.
                if (GroupAdapter
                        .getCurrentType() == 1) {
                    // A heading entry with the office's own name and an empty id.
                    DepartmentInfoResp.SubOffice subOffice = new DepartmentInfoResp().new SubOffice();
                    subOffice.setName(owner.departmentInfo.getOffice().get(pos).getName());
                    subOffice.setId("");
                    data = owner.departmentInfo.getOffice().get(pos).getSubtree();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Office "Surgery" with subtree [A, B] becomes [Surgery, A, B]. An empty
                    // subtree gets no heading, and a list already starting with that name is left
                    // as is, so the heading is not inserted twice.
                    if (data.size() > 0) {
                        if (!data.get(0).getName().equals(subOffice.getName()))
                            data.add(0, subOffice);
                    }
                    owner.subOfficeAdapter
                            .setData(
                                    data,
                                    owner.officeAdapter
                                            .getCurrentType());
                }
                owner.subOfficeAdapter
                        .notifyDataSetChanged();
                owner.officeAdapter
                        .notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
