/*
 * Opens the detail screen for a tapped nurse row, after logging an analytics event.
 */
package com.melrelor.doctor.ui.nearby;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;

/**
 * listview项目监听
 */
class NearByNurseItemClickListener implements AdapterView.OnItemClickListener {
    final NearByNurseFragment fragment;

    NearByNurseItemClickListener(NearByNurseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on a view that is a TextView is ignored; any other row is looked up in the adapter
        // by its position.
        if (!(view instanceof TextView)) {
            AnalyticsUtils.trackEvent(fragment.activity, "Home首页_附近_附近护士详情");
            DoctorMetaData doctor = (DoctorMetaData) fragment.adapter.getItem(position);
            // The same detail screen and arguments are used as for doctors; only the analytics
            // event differs.
            IntentNavigator.startDocDetailActivity(fragment.activity, doctor.getId(), false, 1);
        }
    }
}
