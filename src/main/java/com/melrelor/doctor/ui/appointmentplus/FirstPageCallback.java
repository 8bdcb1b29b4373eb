/*
 * Handles a first-page reply for DoctorListFragment: it parses the reply into the fragment's
 * hospitalResp, makes sure the list has the footer, and sets the footer text by whether
 * nextPageUrl is set. onEmpty turns off the refresh spinner, clears pageTrackingEnabled and closes
 * the progress dialog. onError shows the message from ErrorMessageUtil as a toast.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.adapter.HospitalAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class FirstPageCallback implements ResponseCallback {
    final DoctorListFragment fragment;

    FirstPageCallback(DoctorListFragment f) {
        fragment = f;
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.pageTrackingEnabled = false;
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int arg0, String msg) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(msg));
    }

    @Override
    public void onSuccess(BaseResp resp, String javaBean) {
        try {
            // A null resp leaves the list and footer untouched.
            if (resp != null) {
                fragment.hospitalResp = JsonUtils.fromJson2(
                        javaBean, HospitalResp.class);

                if (fragment.doctors != null) {
                    fragment.adapter = new HospitalAdapter(
                            fragment.activity, null);
                    fragment.doctorListView.setAdapter(fragment.adapter);
                }
                // The footer is added only when the list has none, since each addFooterView call
                // adds another row.
                int footerCount = fragment.doctorListView.getFooterViewsCount();
                if (footerCount <= 0) {
                    fragment.doctorListView.addFooterView(fragment.footerView);
                }
                // The footer is shown again on every first page, whatever state an earlier reply
                // left it in.
                fragment.footerView.setVisibility(View.VISIBLE);
                // The text follows nextPageUrl as earlier replies left it; this callback does not
                // change it.
                if (fragment.nextPageUrl != null) {
                    fragment.footerText.setText("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
                } else {
                    fragment.footerText.setText("\u6ca1\u6709\u66f4\u591a\u533b\u9662\u4e86");
                }

                // 如果已经加载完数据，则移除footerView
                if (fragment.doctors != null && fragment.doctorListView.getLastVisiblePosition() == fragment.doctors
                        .size() - 1) {
                    // The last visible position equals the last doctor index when every item fits,
                    // e.g. 5 doctors with position 4 visible, so the footer is removed.
                    int count = fragment.doctorListView.getFooterViewsCount();
                    if (count > 0) {
                        fragment.doctorListView.removeFooterView(fragment.footerView);
                    }
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
