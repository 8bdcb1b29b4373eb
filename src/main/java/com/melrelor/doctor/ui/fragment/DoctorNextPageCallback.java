/*
 * Handles the reply to a next-page request for doctors and appends that page to DoctorFragment's
 * list, writing straight into the fragment's fields. onSuccess parses the raw JSON, stores the
 * next page url, adds the doctors, refreshes the adapter and sets the footer text. onError shows
 * the server message, and onEmpty ends the loading state and closes the progress dialog.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class DoctorNextPageCallback implements ResponseCallback {
    final DoctorFragment fragment;

   DoctorNextPageCallback(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp dataObj, String dataPrim) {
        // The raw text is parsed only when the wrapper object arrived; otherwise this page is
        // dropped.
        if (null != dataObj) {
            try {
                DoctorInfo data = JsonUtils.fromJson2(dataPrim, DoctorInfo.class);
                // A null url marks the last page; the footer text below depends on it.
                fragment.nextPageUrl = data.getNext_page_url();
                List<DoctorMetaData> doctors = data.getData();
                fragment.showToast(doctors.size() + "");
                // Pages are appended, not replaced, so doctors already shown keep their places.
                fragment.doctorList.addAll(doctors);
                fragment.swipeRefreshLayout.setLoading(false);
                fragment.doctorAdapter.notifyDataSetChanged();
                fragment.footerView.setVisibility(View.VISIBLE);
                //上拉加载更多
                if (fragment.nextPageUrl != null) {
                    fragment.footerText.setText("上拉加载更多");
                } else {
                    // The end text is set only when the last visible position is below the list
                    // size, for example position 9 with 10 doctors; otherwise the footer keeps its
                    // earlier text.
                    if (fragment.doctorListView.getLastVisiblePosition() < fragment.doctorList.size()) {
                        fragment.footerText.setText("没有更多医生了");
                    }
                }
            } catch (BusinessException e) {
                // A parse failure leaves the list, the url and the footer as they were.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int code, String dataPrim) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(dataPrim));
    }

    @Override
    public void onEmpty() {
        fragment.pageTrackingEnabled = false;
        // Ends the load-more after every reply, failures included, so another pull can load again.
        fragment.swipeRefreshLayout.setLoading(false);
        fragment.dismissProgressDialog();
    }
}
