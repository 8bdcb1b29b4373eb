/*
 * Handles a tap on a hospital row: it stores the hospital id in the fragment's query info and
 * saves that as "plus_query_doc_info". In the appointment-plus activity it then moves to state 2;
 * in the nearby activity it saves the hospital as "near_by_hos_detail_info" and opens its detail
 * screen with mode 3.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.ui.nearby.ActivityNearByDetailInfo;
import com.melrelor.doctor.ui.nearby.ActivityNearByInfo;
import com.melrelor.doctor.util.AnalyticsUtils;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {

    HospitalItemClickListener(DoctorSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(view instanceof TextView)) {// footer被选中的话，不进行操作

            // The position is used directly as the adapter index; footer taps are already filtered
            // out by the TextView check.
            HospitalInfo hospitalItem = (HospitalInfo) (outer.hospitalAdapter).getItem(position);
            outer.doctorInfo.setHospitalid(hospitalItem.getId());
            // Saved before the state switch, so the next screen can read the query from storage
            // under this key.
            AppContext.getInstance().saveSerializable(
                    AppContext.getInstance(), outer.doctorInfo, "plus_query_doc_info");
            if (outer.activity instanceof ActivityAppointmentPlus) {
                ((ActivityAppointmentPlus) outer.activity).switchState(2);
            } else if (outer.activity instanceof ActivityNearByInfo) {
                AnalyticsUtils.trackEvent(outer.activity, "");
                // The hospital is saved before the detail screen starts, so that screen can load
                // it under this key.
                AppContext.getInstance().saveSerializable(
                        AppContext.getInstance(), hospitalItem, "near_by_hos_detail_info");

                ActivityNearByDetailInfo.start(outer.activity, 3);
            }
        }
    }
    final DoctorSearchFragment outer;
}
