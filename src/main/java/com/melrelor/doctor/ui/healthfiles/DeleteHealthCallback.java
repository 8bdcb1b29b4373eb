/*
 * Handles the server response to deleting a health file record. On success it removes the entry at
 * the list screen's pendingIndex, updates caseCount and redraws the list. An error shows the JSON
 * message field as a toast.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听删除健康云档回调
 */
class DeleteHealthCallback implements ResponseCallback {
    final HealthFilesListActivity activity;

    DeleteHealthCallback(HealthFilesListActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(BaseResp body, String data) {
        ToastUtils.showToast("删除健康云档成功");
        // pendingIndex is set by DeleteHealthClickListener before the request is sent, so it names
        // the row the user confirmed in the dialog.
        activity.cases.remove(activity.pendingIndex);
        activity.caseCount = activity.cases.size();
        activity.caseAdapter.notifyDataSetChanged();
    }

    @Override public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override public void onError(int statusCode, String message) {
        try {
            JSONObject j = new JSONObject(message);
            String error = j.getString("message");
            ToastUtils.showToast(error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
