/*
 * Handles replies to load-more requests from DoctorListFragment.onLoadMore, appending each new
 * page to the fragment's doctors list and refreshing the adapter. It stores the reply's next page
 * URL for the next onLoadMore and sets the footer text to show whether more pages remain. onEmpty
 * releases the fragment's setupTitle gate and clears the loading indicator and progress dialog.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.MyDoctorInfo;
import com.melrelor.doctor.entity.MyDoctorInfoZ;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class DoctorPageCallback implements ResponseCallback {
    final DoctorListFragment owner;

    DoctorPageCallback(DoctorListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        // Clearing this lets setupTitle send a first-page request again.
        owner.pageTrackingEnabled = false;
        // Ends the load-more after every reply, failures included, so another pull can load again.
        owner.refreshLayout.setLoading(false);
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        // A null baseResp leaves the list and nextPageUrl unchanged.
        if (baseResp != null) {

            try {
                // If the reply fails to parse, control goes to the catch below, and nextPageUrl
                // and the list stay as they were.
                MyDoctorInfo doctorInfo = JsonUtils.fromJson(s, MyDoctorInfoZ.class).getProfilelist();
                owner.nextPageUrl = doctorInfo.getNext_page_url();
                List<DoctorMetaData> doctors = doctorInfo.getData();
                owner.showToast("" + doctors.size() + "");
                // owner.doctors and owner.adapter are never created here, so both must exist
                // before the first page reply arrives.
                owner.doctors.addAll(doctors);
                owner.refreshLayout.setLoading(false);
                owner.adapter.notifyDataSetChanged();


                owner.refreshLayout.setLoading(false);

                owner.footerView.setVisibility(View.VISIBLE);
                // A non-null URL keeps the footer prompting a pull-up for more.
                if (owner.nextPageUrl != null) {
                    owner.footerText.setText("上拉加载更多");
                } else {
                    // With no next page, the footer shows emptyTitle when the last visible row
                    // comes before the end of the list, for example row 9 of 20 loaded doctors.
                    if (owner.listView.getLastVisiblePosition() < owner.doctors.size()) {
                        owner.footerText.setText(owner.emptyTitle);
                    }
                }

            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }
    }
}
