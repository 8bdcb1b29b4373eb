/*
 * Confirm button handler for the delete dialog on the health file list. It builds a delete request
 * holding the chosen record's id, sends it as JSON with a PUT and closes the dialog.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.melrelor.doctor.api.ApiClient;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.healthfiles.PostDeleteHealth;
import com.melrelor.patient.R;

/**
 * 监听删除健康云档点击
 */
class DeleteHealthClickListener implements View.OnClickListener {

    final HealthFilesListActivity activity;
    final int position;
    final Dialog dialog;

    DeleteHealthClickListener(HealthFilesListActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PostDeleteHealth request = new PostDeleteHealth();
        request.setId(((HealthFilesInfo.HealthList) activity.cases.get(position)).getId());
        // Stored before the request goes out so that the response callback knows which row to
        // remove.
        activity.pendingIndex = position;
        String resource = new Gson().toJson(request);
        // Without a network only a toast is shown, and the dialog stays open so the user can
        // retry.
        if (activity.isNetworkAvailable()) {
            activity.getProgressDialog();
            ApiClient.putJson("/c/health/info_records/delete", resource, activity.listRequest);
            dialog.dismiss();
        } else {
            activity.showToast(activity.getResources().getString(R.string.no_net));
        }
    }
}
