/*
 * Receives each follow-up page requested by NearByDoctorFragment.onLoadMore. It appends that
 * page's doctors to the fragment's list, stores the next URL from the reply, and sets the footer
 * text, so repeated pulls walk page by page until the reply gives no next URL.
 */
package com.melrelor.doctor.ui.nearby;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

/**
 * 上拉加载
 */
class NearByDoctorLoadMoreCallback implements ResponseCallback {
    final NearByDoctorFragment fragment;

    NearByDoctorLoadMoreCallback(NearByDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // Clearing the flag lets setupTitle send a new first-page request.
        fragment.pageTrackingEnabled = false;
        fragment.refreshLayout.setLoading(false);
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String response) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(response));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        if (baseResp != null) {
            try {
                DoctorInfo doctors = JsonUtils.fromJson2(response, DoctorInfo.class);
                // Each page names the next one. A null value stops further fetches.
                fragment.nextPageUrl = doctors.getNext_page_url();
                List<DoctorMetaData> doctors1 = doctors.getData();
                // The toast counts only this page; for example, a 20-item page shows 20 whatever
                // the list total is.
                fragment.showToast("已加载" + doctors1.size() + "条数据");
                // This appends to the list the adapter already holds, so the first-page callback
                // must have set both doctors and adapter.
                fragment.doctors.addAll(doctors1);
                fragment.refreshLayout.setLoading(false);
                fragment.adapter.notifyDataSetChanged();
                fragment.refreshLayout.setLoading(false);
                fragment.footerView.setVisibility(View.VISIBLE);
                // With a next URL, the footer invites another pull. Without one, the end text is
                // set only when the last visible position is below the list size, for example 19
                // with 40 doctors; otherwise the old text stays.
                if (fragment.nextPageUrl != null)
                    fragment.footerText.setText("上拉加载更多");
                else if (fragment.listView.getLastVisiblePosition() < fragment.doctors.size())
                    fragment.footerText.setText("没有更多医生了");
            } catch (BusinessException e) {
                e.printStackTrace();
                fragment.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
            }
        }
    }
}
