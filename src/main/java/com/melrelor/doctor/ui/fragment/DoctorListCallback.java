/*
 * Handles the doctor-list reply for DoctorListFragment. A non-empty profile list is stored with
 * its next-page URL and shown through a new DoctorAdapter, with a footer that says whether more
 * pages exist. An empty or unparseable list puts the empty view in state 3 with the fragment's
 * empty message. Errors show the server's message as a toast.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.adapter.DoctorAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.MyDoctorInfoZ;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class DoctorListCallback implements ResponseCallback {
    final DoctorListFragment owner;

    DoctorListCallback(DoctorListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        owner.refreshLayout.setRefreshing(false);
        owner.pageTrackingEnabled = false;
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        try {
            owner.emptyView.showState(1);
            owner.emptyView.setMessage("");
            // The error text is itself parsed as a BaseResp body; if that fails only a stack trace
            // is printed and no toast appears, although the empty view has already switched to
            // state 1.
            BaseResp baseResp = JsonUtils.fromJson(s, BaseResp.class);
            owner.showToast(baseResp.getMessage());
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        try {
            if (baseResp != null) {
                owner.myDoctorInfo = JsonUtils.fromJson(s, MyDoctorInfoZ.class);
                // Each link of the chain is null-checked, so a reply without profilelist or data
                // goes to the empty branch instead of throwing; a zero-length data list is treated
                // the same way.
                if (owner.myDoctorInfo != null && owner.myDoctorInfo.getProfilelist() != null && owner.myDoctorInfo.getProfilelist().getData() != null
                        && owner.myDoctorInfo.getProfilelist().getData().size() > 0) {
                    owner.doctors = owner.myDoctorInfo.getProfilelist().getData();
                    owner.nextPageUrl = owner.myDoctorInfo.getProfilelist().getNext_page_url();

                    if (owner.doctors != null) {
                        owner.emptyView.showState(4);
                        owner.adapter = new DoctorAdapter(owner.activity, owner.doctors, owner.pageType);
                        owner.listView.setAdapter(owner.adapter);
                    } else {
                        owner.emptyView.setEmptyMessage(owner.emptyMessage);
                    }
                    // The footer is added only when the list has none, so repeated successful
                    // loads do not stack footers.
                    if (owner.listView.getFooterViewsCount() <= 0) {
                        owner.listView.addFooterView(owner.footerView);
                    }
                    owner.footerView.setVisibility(View.VISIBLE);
                    // A null next-page URL means no further page, so the footer shows emptyTitle
                    // instead of the load-more prompt.
                    if (owner.nextPageUrl != null) {
                        owner.footerText.setText("上拉加载更多");
                    } else {
                        owner.footerText.setText(owner.emptyTitle);
                    }
                    // If the last visible row is the last doctor, for example 5 doctors with last
                    // visible position 4, the footer is taken off again.
                    if (owner.listView.getLastVisiblePosition() == owner.doctors.size() - 1) {
                        if (owner.listView.getFooterViewsCount() > 0) {
                            owner.listView.removeFooterView(owner.footerView);
                        }
                    }

                } else {
                    owner.emptyView.showState(3);
                    owner.emptyView.setMessage(owner.emptyMessage);
                    owner.emptyView.setEmptyMessage(owner.emptyMessage);
                    //空白页
                }
            }
        } catch (BusinessException e) {
            owner.emptyView.setEmptyMessage(owner.emptyMessage);
            owner.emptyView.showState(3);
            e.printStackTrace();
        }
    }
}
