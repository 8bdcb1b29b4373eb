/*
 * Response callback for DoctorConfirmFragment whose success, error and empty handlers all do
 * nothing, so any reply routed to it is ignored.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class ConfirmCallback implements ResponseCallback {
    final DoctorConfirmFragment fragment;

    ConfirmCallback(DoctorConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp header, String json) {

    }

    @Override
    public void onError(int e, String msg) {

    }

    @Override
    public void onEmpty() {

    }
}
