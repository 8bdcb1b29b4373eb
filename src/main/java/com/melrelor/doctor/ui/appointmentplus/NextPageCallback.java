/*
 * Appends a later page of doctors for DoctorListFragment: the reply is parsed into DoctorInfo,
 * nextPageUrl takes the reply's value, the items are added to fragment.doctors and the adapter is
 * notified. The footer text then shows whether more pages exist. onEmpty clears
 * pageTrackingEnabled and closes the progress dialog; onError shows the message from
 * ErrorMessageUtil as a toast.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class NextPageCallback implements ResponseCallback {
    final DoctorListFragment fragment;

    NextPageCallback(DoctorListFragment f) {
        fragment = f;
    }

    @Override
    public void onEmpty() {
        fragment.pageTrackingEnabled = false;
        // Ends the load-more after every reply, failures included, so another pull can load again.
        fragment.refreshLayout.setLoading(false);
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int arg0, String msg) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(msg));
    }

    @Override
    public void onSuccess(BaseResp resp, String javaBean) {
        try {
            if (resp != null) {
                DoctorInfo doctorInfo = JsonUtils.fromJson2(javaBean,
                        DoctorInfo.class);
                // Taking nextPageUrl from each reply lets onLoadMore stop asking once a reply
                // carries no next page.
                fragment.nextPageUrl = doctorInfo.getNext_page_url();
                List<DoctorMetaData> adds = doctorInfo.getData();
                // Shows the number of items received as a toast.
                fragment.showToast("" + adds.size() + "");

                // doctors and adapter must already exist; this callback only appends and
                // refreshes.
                fragment.doctors.addAll(adds);
                fragment.refreshLayout.setLoading(false);
                fragment.adapter.notifyDataSetChanged();
                fragment.refreshLayout.setLoading(false);
                fragment.footerView.setVisibility(View.VISIBLE);
                if (fragment.nextPageUrl != null) {
                    fragment.footerText.setText("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
                } else {
                    // With no next page, the end text is set only while the last visible position
                    // is below the list size, e.g. position 18 with 20 doctors.
                    if (fragment.doctorListView.getLastVisiblePosition() < fragment.doctors.size()) {
                        fragment.footerText.setText("\u6ca1\u6709\u66f4\u591a\u533b\u9662\u4e86");
                    }
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
