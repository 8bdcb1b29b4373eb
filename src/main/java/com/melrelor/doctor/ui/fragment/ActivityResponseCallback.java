/*
 * Handles the reply to the recent-activity request for FragmentIndex. A successful reply's raw
 * JSON is parsed into RecentiveActivityResp and stored on the fragment. An empty reply closes the
 * progress dialog.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.RecentiveActivityResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class ActivityResponseCallback implements ResponseCallback {
    final FragmentIndex fragment;

    ActivityResponseCallback(FragmentIndex fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp dataObj, String dataPrim) {
        try {
            // If parsing throws, the field keeps whatever it held before.
            fragment.recentActivityResp = JsonUtils.fromJson2(dataPrim, RecentiveActivityResp.class);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }
}
