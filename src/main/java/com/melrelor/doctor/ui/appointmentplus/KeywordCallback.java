/*
 * Event listener for DoctorSearchFragment that stores a received keyword in submitInfo and runs
 * requestList again from page 1.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.event.MessageListener;

class KeywordCallback implements MessageListener {
    final DoctorSearchFragment fragment;

    KeywordCallback(DoctorSearchFragment f) {
        fragment = f;
    }

    @Override
    public void onMessage(String keyword) {
        fragment.submitInfo.setKeyword(keyword);
        fragment.needReset = true;
        fragment.keepCurrent = false;
        fragment.requestList();
    }
}
