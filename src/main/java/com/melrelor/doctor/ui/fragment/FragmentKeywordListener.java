/*
 * Receives keyword messages registered under DoctorFragment's TAG, stores the keyword in
 * filterInfo, marks the search as user-filtered and reruns the doctor search.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.event.MessageListener;

class FragmentKeywordListener implements MessageListener {

    final DoctorFragment fragment;

    FragmentKeywordListener(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.filterInfo.setKeyword(message);
        fragment.hasFilter = true;
        fragment.autoLoad = false;
        fragment.loadDoctors();
    }
}
