/*
 * Opens a doctor's page when a row of DoctorListFragment's list is tapped, reading the row's
 * DoctorMetaData from the fragment's adapter. In list type 11, personal doctors go to
 * ActivityMyVipService after an analytics event, and other doctors go straight to the detail
 * screen. In every other list type the tap is tracked and the detail screen opens.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.ui.vip.ActivityMyVipService;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorListFragment owner;

    DoctorItemClickListener(DoctorListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // clicks on a TextView row are ignored
        if (!(view instanceof TextView)) {
            final DoctorMetaData metaData = (DoctorMetaData) owner.adapter.getItem(position);
            // Only this branch splits on isPersonal; its non-personal case opens the detail screen
            // without an analytics event.
            if (owner.listType == 11) {
                if (metaData.isPersonal()) {
                    AnalyticsUtils.trackEvent(owner.activity, "专属医生_我的医生_医生详情");
                    ActivityMyVipService.start(owner.activity, metaData.getId());
                } else {
                    IntentNavigator.startDocDetailActivity(owner.activity, metaData.getId(), true);
                }
            } else {

                AnalyticsUtils.trackEvent(owner.activity, "我的医生或护士_医生或护士详情");

                IntentNavigator.startDocDetailActivity(owner.activity, metaData.getId(), true);
            }
        }
    }
}
