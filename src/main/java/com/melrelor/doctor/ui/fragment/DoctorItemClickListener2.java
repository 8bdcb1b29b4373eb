/*
 * Handles taps on doctor rows in DoctorFragment and routes them by entry mode. The default mode
 * opens the doctor detail, and the plus mode saves the doctor and advances the appointment flow.
 * The VIP mode opens either the personal VIP service or the detail with its flag set. Taps in any
 * other mode do nothing here.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.ui.appointmentplus.ActivityAppointmentPlus;
import com.melrelor.doctor.ui.vip.ActivityMyVipService;
import com.melrelor.doctor.util.IntentNavigator;

class DoctorItemClickListener2 implements AdapterView.OnItemClickListener {

    final DoctorFragment fragment;

    DoctorItemClickListener2(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped view that is a TextView is skipped; for any other view the position is used
        // directly as the adapter index.
        if (!(view instanceof TextView)) {
            DoctorMetaData doc = (DoctorMetaData) fragment.doctorAdapter.getItem(position);
            if (fragment.fromWhere == DoctorFragment.TYPE_DEFAULT) {
                IntentNavigator.startDocDetailActivity(fragment.activity, doc.getId(), false);
            } else if (fragment.fromWhere == DoctorFragment.TYPE_PLUS) {
                if (fragment.activity instanceof ActivityAppointmentPlus) {
                    AppContext.getInstance().saveSerializable(AppContext.getInstance(), doc, "plus_doc_info");
                    ((ActivityAppointmentPlus) fragment.activity).switchState(4);
                }
            } else if (fragment.fromWhere == DoctorFragment.TYPE_VIP) {
                if (doc.isPersonal()) {
                    ActivityMyVipService.start4(fragment.activity, doc.getId());
                } else {
                    IntentNavigator.startDocDetailActivity(fragment.activity, doc.getId(), true);
                }
            }


        }
    }
}
