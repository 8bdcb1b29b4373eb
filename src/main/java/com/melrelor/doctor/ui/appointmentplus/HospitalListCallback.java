/*
 * Handles the first page of a hospital query: it parses HospitalResp, picks the list by the
 * fragment's which flag, installs a new HospitalAdapter, sets the empty-view state and paging
 * footer, and records next_page_url for HospitalMoreCallback. Errors and parse failures put the
 * empty view into state 1.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.adapter.HospitalAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class HospitalListCallback implements ResponseCallback {

    HospitalListCallback(DoctorSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(BaseResp resp, String content) {

        try {
            // A null resp skips everything, leaving the list and empty view unchanged.
            if (resp != null) {
                outer.hospitalResp = com.melrelor.doctor.util.JsonUtils.fromJson2(content, HospitalResp.class);

               if(outer.hospitalResp!=null){
                   // A null next page URL means there are no more pages; the footer text and
                   // HospitalMoreCallback both depend on it.
                   outer.nextPageUrl = outer.hospitalResp.getNext_page_url();

                    // which 0 reads the hospital field; any other value reads the data field.
                    if (outer.which == 0) {
                        outer.hospitals = outer.hospitalResp.getHospital();
                    } else {
                        outer.hospitals = outer.hospitalResp.getData();
                    }
                    if (outer.hospitals != null) {
                        // State 4 when a list arrived, state 3 with a message when not; in both
                        // cases a new adapter replaces the old one.
                        outer.emptyView.setState(4);
                        outer.hospitalAdapter = new HospitalAdapter(outer.getContext(), outer.hospitals);
                        outer.doctorListView.setAdapter(outer.hospitalAdapter);

                    } else {
                        outer.emptyView.setState(3);
                        outer.emptyView.setMessage("");
                        outer.hospitalAdapter = new HospitalAdapter(outer.getContext(), null);
                        outer.doctorListView.setAdapter(outer.hospitalAdapter);
                    }
                    // The footer is added only when none is attached, so repeated queries do not
                    // stack footers.
                    if (outer.doctorListView.getFooterViewsCount() <= 0) {
                        outer.doctorListView.addFooterView(outer.footerView);
                    }
                    outer.footerView.setVisibility(View.VISIBLE);
                    if (outer.nextPageUrl != null) {
                        outer.footerText.setText("上拉加载更多");
                    } else {
                        outer.footerText.setText("没有更多医院了");
                    }
                    // If the last visible row is the last hospital, the whole list fits on screen
                    // and the footer is taken off again, e.g. 5 hospitals with last visible
                    // position 4 equals 5 - 1, so it is removed.
                    if (outer.hospitals != null&&(outer.doctorListView.getLastVisiblePosition() ==  (outer.hospitals.size() - 1))
                            &&outer.doctorListView.getFooterViewsCount() > 0
                            ) {
                        outer.doctorListView.removeFooterView(outer.footerView);
                    }
                }else{
                   // A response that parses to null still gets an empty adapter, so old rows
                   // disappear.
                   outer.hospitalAdapter = new HospitalAdapter(outer.getContext(), null);
                   outer.doctorListView.setAdapter(outer.hospitalAdapter);
               }
            }
        } catch (Exception e) {
            // Any exception during parsing or view updates ends in state 1, as in onError.
            outer.emptyView.setMessage("");
            outer.emptyView.setState(1);
            e.printStackTrace();
        }


    }

    @Override
    public void onError(int errorCode, String content) {

        // Sets state 1, shows the message and installs an empty adapter, so rows from an earlier
        // query disappear.
        outer.emptyView.setMessage("");
        outer.emptyView.setState(1);
        outer.showToast(ErrorMessageUtil.getMessage(content));
        outer.hospitalAdapter = new HospitalAdapter(outer.getContext(), null);
        outer.doctorListView.setAdapter(outer.hospitalAdapter);
    }

    @Override
    public void onEmpty() {
        // An empty response turns page tracking off and closes the progress dialog.
        outer.pageTrackingEnabled = false;
        outer.dismissProgressDialog();

    }


    final DoctorSearchFragment outer;
}
