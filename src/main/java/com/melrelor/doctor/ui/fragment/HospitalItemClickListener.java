/*
 * Opens the detail screen for a tapped recommended hospital on FragmentIndex. The chosen
 * HospitalInfo is saved through AppContext under the key "near_by_hos_detail_info", and then
 * ActivityNearByDetailInfo is started.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.ui.nearby.ActivityNearByDetailInfo;
import com.melrelor.doctor.util.AnalyticsUtils;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentIndex fragment;

    HospitalItemClickListener(FragmentIndex fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that come before the hospital reply are ignored. After it arrives, the row position
        // indexes the same recommended list that the adapter displays.
        if (null != fragment.hospitalResp) {
            AnalyticsUtils.trackEvent(fragment.activity, "");
            HospitalInfo hospital = fragment.hospitalResp.getRecommended().get(position);
            AppContext.getInstance().saveSerializable(AppContext.getInstance(), hospital, "near_by_hos_detail_info");
            ActivityNearByDetailInfo.start(fragment.activity, 4);
        }
    }
}
