/*
 * Handles the health file list response by parsing the raw data string with Gson into
 * HealthFilesInfo. It then either shows an empty-list message, or stores the records and their
 * count and refreshes the adapter. Errors switch the empty view to a network error message and
 * show the parsed error text as a toast.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

/**
 * 健康云档列表网络回调
 */
class HealthFilesListCallback implements ResponseCallback {
    final HealthFilesListActivity activity;

    HealthFilesListCallback(HealthFilesListActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(BaseResp body, String data) {
        HealthFilesInfo mInfo = new Gson().fromJson(data, HealthFilesInfo.class);
        // On a missing or empty list the previous cases and caseCount stay as they were; only the
        // empty view changes.
        if (mInfo.getData() == null || mInfo.getData().size() == 0) {
            activity.emptyView.showState(3);
            activity.emptyView.setMessage("您还没有创建健康云档，赶紧去添加吧");
        } else {
            activity.emptyView.showState(4);
            activity.cases = mInfo.getData();
            activity.caseCount = activity.cases.size();
            activity.caseAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override public void onError(int statusCode, String message) {
        activity.emptyView.showState(1);
        activity.emptyView.setMessage("网络异常");
        activity.dismissProgressDialog();
        activity.showToast(ErrorMessageUtil.getErrorMessage(message));
    }
}
