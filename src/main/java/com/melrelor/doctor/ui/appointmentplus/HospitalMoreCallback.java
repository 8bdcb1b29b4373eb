/*
 * Handles a follow-up page of hospitals: it parses HospitalResp, takes the list chosen by which,
 * appends it to the fragment's hospitals list and refreshes the current adapter in place, then
 * updates nextPageUrl and the footer text. It needs HospitalListCallback to have set hospitals and
 * hospitalAdapter first.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class HospitalMoreCallback implements ResponseCallback {

    HospitalMoreCallback(DoctorSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(BaseResp resp, String content) {
        if (resp != null) {
            try {
                HospitalResp hospitalResp = JsonUtils.fromJson2(content, HospitalResp.class);
                // Overwritten on every page, so a null value here ends paging.
                outer.nextPageUrl = hospitalResp.getNext_page_url();

                List<HospitalInfo> hospitalTempList;
                if (outer.which == 0) {
                    hospitalTempList = hospitalResp.getHospital();
                } else {
                    hospitalTempList = hospitalResp.getData();
                }
                outer.showToast(hospitalTempList.size() + "");
                outer.hospitals.addAll(hospitalTempList);
                // Load-more is switched off after every page that arrives.
                outer.refreshLayout.setLoadMoreEnabled(false);
                outer.hospitalAdapter.notifyDataSetChanged();

                outer.footerView.setVisibility(View.VISIBLE);
                if (outer.nextPageUrl != null) {
                    outer.footerText.setText("上拉加载更多");
                } else{
                    // Positions count from 0, so with 20 hospitals and last visible position 19,
                    // 19 < 20 and the footer shows the end-of-list text.
                    if ( outer.doctorListView.getLastVisiblePosition()  < (outer.hospitals.size() )) {
                        outer.footerText.setText("没有更多医院了");
                    }
                }


            } catch (BusinessException e) {
                // A parse failure is only logged; the list and footer stay as they were.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int statusCode, String error) {
        outer.showToast(ErrorMessageUtil.getMessage(error));
    }

    @Override
    public void onEmpty() {

        // As in HospitalListCallback, an empty response turns page tracking off and closes the
        // progress dialog.
        outer.pageTrackingEnabled = false;
        outer.dismissProgressDialog();
    }


    final DoctorSearchFragment outer;
}
