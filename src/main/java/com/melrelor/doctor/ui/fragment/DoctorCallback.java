/*
 * Handles the first page of a doctor search for DoctorFragment. It parses the response into
 * DoctorInfo and writes the next-page URL and the doctor list back into the fragment. It then
 * builds a new DoctorAdapter whose mode follows the fragment's fromWhere, and sets the list footer
 * and the empty view. Errors show a message in the empty view. An empty response clears the
 * fragment's pageTrackingEnabled flag, so setupTitle may search again.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.adapter.DoctorAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class DoctorCallback implements ResponseCallback {

    final DoctorFragment fragment;

    DoctorCallback(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        // The raw error text goes through ErrorMessageUtil before it is shown; state 1 is the same
        // state the parse-failure path below uses.
        String errorMsg = ErrorMessageUtil.getMessage(errorMessage);
        fragment.emptyView.setMessage(errorMsg);
        fragment.emptyView.showState(1);
    }

    @Override
    public void onEmpty() {
        // Clearing the flag lets a later setupTitle call start another search.
        fragment.pageTrackingEnabled = false;
        fragment.dismissProgressDialog();

    }

    @Override
    public void onSuccess(BaseResp resp, String jsonString) {
        try {
            // A null resp leaves the adapter, footer and empty view untouched.
            if (resp != null) {
                fragment.doctorInfo = JsonUtils.fromJson2(jsonString, DoctorInfo.class);
                if (fragment.doctorInfo != null) {
                    // A null next-page URL marks the last page: onLoadMore then sends nothing, and
                    // the footer says there are no more doctors.
                    fragment.nextPageUrl = fragment.doctorInfo.getNext_page_url();
                    fragment.doctorList = fragment.doctorInfo.getData();
                    if (fragment.doctorList != null && fragment.doctorList.size() > 0) {
                        fragment.emptyView.showState(4);
                        // Each special entry mode passes its own extra argument to DoctorAdapter;
                        // TYPE_DEFAULT and any other value use the two-argument constructor.
                        if (fragment.fromWhere == DoctorFragment.TYPE_PLUS) {
                            fragment.doctorAdapter = new DoctorAdapter(fragment.getContext(), fragment.doctorList, 1);
                        } else if (fragment.fromWhere == DoctorFragment.TYPE_SUBMIT) {
                            fragment.doctorAdapter = new DoctorAdapter(fragment.getContext(), fragment.doctorList, 5);
                        } else if (fragment.fromWhere == DoctorFragment.TYPE_VIP) {
                            fragment.doctorAdapter = new DoctorAdapter(fragment.getContext(), fragment.doctorList, 11);
                        } else {
                            fragment.doctorAdapter = new DoctorAdapter(fragment.getContext(), fragment.doctorList);
                        }
                        fragment.doctorListView.setAdapter(fragment.doctorAdapter);
                    } else {
                        // A null or empty list gets an adapter over null, so old rows disappear,
                        // and the "no doctors yet" message is shown.
                        fragment.emptyView.showState(3);
                        fragment.emptyView.setMessage("暂无医生");
                        fragment.doctorAdapter = new DoctorAdapter(fragment.getContext(), null);
                        fragment.doctorListView.setAdapter(fragment.doctorAdapter);
                    }
                    // The footer is added at most once, because onSuccess runs again for every new
                    // search.
                    if (fragment.doctorListView.getFooterViewsCount() <= 0) {
                        fragment.doctorListView.addFooterView(fragment.footerView);
                    }
                    fragment.footerView.setVisibility(View.VISIBLE);
                    if (fragment.nextPageUrl != null) {
                        fragment.footerText.setText("上拉加载更多");
                    } else {
                        fragment.footerText.setText("没有更多医生了");
                    }
                    // When the last visible position equals the last doctor index, e.g. 5 doctors
                    // with position 4 visible, the footer is taken off again.
                    if (fragment.doctorList != null
                            && fragment.doctorListView.getLastVisiblePosition() == fragment.doctorList.size() - 1) {
                        if (fragment.doctorListView.getFooterViewsCount() > 0) {
                            fragment.doctorListView.removeFooterView(fragment.footerView);
                        }
                    }
                } else {
                    fragment.emptyView.setMessage("暂无医生");
                    fragment.emptyView.showState(3);
                    fragment.doctorAdapter = new DoctorAdapter(fragment.getContext(), null);
                    fragment.doctorListView.setAdapter(fragment.doctorAdapter);
                }
            }
        } catch (BusinessException e) {
            // A parse failure shows a network-error message in state 1 and keeps the current
            // adapter.
            fragment.emptyView.setMessage("网络异常");
            fragment.emptyView.showState(1);
            e.printStackTrace();
        }
    }
}
