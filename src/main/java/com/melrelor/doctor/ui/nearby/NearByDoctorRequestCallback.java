/*
 * Handles the reply to NearByDoctorFragment's page-1 request. It parses the whole body as
 * MyDoctorInfo, replaces the fragment's list and adapter, attaches and labels the footer, and
 * stores nextPageUrl for load-more. A null or empty list switches the empty view to state 3 with a
 * message, and an error switches it to state 1.
 */
package com.melrelor.doctor.ui.nearby;

import android.view.View;

import com.melrelor.doctor.adapter.DoctorAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.MyDoctorInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class NearByDoctorRequestCallback implements ResponseCallback {
    final NearByDoctorFragment fragment;

    NearByDoctorRequestCallback(NearByDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        // Clearing the flag lets the next setupTitle call send a request again.
        fragment.pageTrackingEnabled = false;
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String response) {
        try {
            // State 1 and the fixed message are set before parsing, so they stay even when the
            // body can't be parsed as BaseResp.
            fragment.emptyView.showState(1);
            fragment.emptyView.setMessage("系统异常");
            BaseResp resp = JsonUtils.fromJson2(response, BaseResp.class);
            fragment.showToast(resp.getMessage());
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        try {
            if (baseResp != null) {
                fragment.doctorInfo = JsonUtils.fromJson2(response, MyDoctorInfo.class);
                // The list is shown only when the parsed data holds at least one item; null or
                // empty data goes to the else branch.
                if (fragment.doctorInfo != null && fragment.doctorInfo.getData() != null
                        && fragment.doctorInfo.getData().size() > 0) {
                    fragment.doctors = fragment.doctorInfo.getData();
                    if (fragment.doctors != null) {
                        fragment.emptyView.showState(4);
                        // A new adapter is built over the fresh list on each page-1 reply, so a
                        // refresh drops any pages loaded before it.
                        fragment.adapter = new DoctorAdapter(fragment.activity, fragment.doctors, 2);
                        fragment.listView.setAdapter(fragment.adapter);
                    } else {
                        fragment.emptyView.setEmptyMessage("附近没有医生");
                    }
                    // The footer is added only when the list has none, so repeated refreshes don't
                    // stack copies.
                    if (fragment.listView.getFooterViewsCount() <= 0)
                        fragment.listView.addFooterView(fragment.footerView);
                    fragment.footerView.setVisibility(View.VISIBLE);
                    // The first page names the next one; a null value means there is none.
                    fragment.nextPageUrl = fragment.doctorInfo.getNext_page_url();
                    if (fragment.nextPageUrl != null)
                        fragment.footerText.setText("上拉加载更多");
                    else
                        fragment.footerText.setText("没有更多医生了");
                    // If the last visible position is the last doctor, for example 7 with 8
                    // doctors, the footer is taken off the list again.
                    if (fragment.listView.getLastVisiblePosition() == fragment.doctors.size() - 1
                            && fragment.listView.getFooterViewsCount() > 0)
                        fragment.listView.removeFooterView(fragment.footerView);
                } else {
                    fragment.emptyView.showState(3);
                    fragment.emptyView.setMessage("附近没有医生");
                }
            }
        } catch (BusinessException e) {
            // When parsing fails, the empty view shows this fixed message in state 3.
            fragment.emptyView.setEmptyMessage("您还没有关注过医生，快去关注医生吧");
            fragment.emptyView.showState(3);
            e.printStackTrace();
        }
    }
}
