/*
 * Handles the reply to a nearby-doctor page request and writes straight into the package-visible
 * fields of the NearByNurseFragment it holds. On success it parses a DoctorInfo page, stores the
 * next page URL, appends the page's doctors to the fragment's list, refreshes the adapter and sets
 * the footer text. An empty reply clears the fragment's pageTrackingEnabled flag, stops the
 * loading state and closes the progress dialog. An error is shown as a toast.
 */
package com.melrelor.doctor.ui.nearby;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class NearbyDoctorCallback implements ResponseCallback {
    final NearByNurseFragment fragment;

    NearbyDoctorCallback(NearByNurseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {

        fragment.pageTrackingEnabled = false;
        fragment.refreshLayout.setLoading(false);
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(s));

    }

    @Override
    public void onSuccess(BaseResp baseResp, String result) {
        // A null BaseResp skips every update, so the list, the footer and the loading state stay
        // as they were.
        if (baseResp != null) {
            try {
                DoctorInfo data = JsonUtils.fromJson2(result, DoctorInfo.class);
                fragment.nextPageUrl = data.getNext_page_url();
                List doctorList = data.getData();
                fragment.showToast(doctorList.size() + "");
                // Pages are appended rather than replaced, so the list grows in the order the
                // replies arrive.
                fragment.doctors.addAll(doctorList);
                fragment.refreshLayout.setLoading(false);
                fragment.adapter.notifyDataSetChanged();
                fragment.refreshLayout.setLoading(false);
                fragment.footerView.setVisibility(View.VISIBLE);
                // A non-null next page URL keeps the "pull up to load more" text. Otherwise "no
                // more doctors" is set only when the last visible position is below the doctor
                // count; in other cases the footer keeps its previous text.
                if (fragment.nextPageUrl != null) {
                    fragment.footerText.setText("上拉加载更多");
                } else if (fragment.listView.getLastVisiblePosition() < fragment.doctors.size()) {
                    fragment.footerText.setText("没有更多医生了");
                }
            } catch (BusinessException e) {
                e.printStackTrace();
                fragment.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
            }
        }
    }
}
