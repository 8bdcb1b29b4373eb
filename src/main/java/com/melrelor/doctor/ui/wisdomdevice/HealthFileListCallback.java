/*
 * Handles the health-record list response. The raw JSON is parsed with Gson into HealthFilesInfo,
 * and when it holds at least one record the list is stored in the fragment's healthFiles and shown
 * through a new PatientSelectAdapter wired to the fragment's check listener. An error hides the
 * progress dialog and shows a toast.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.google.gson.Gson;
import com.melrelor.doctor.adapter.PatientSelectAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class HealthFileListCallback implements ResponseCallback
{
    
    final SelectHealthFileFragment fragment;
    
    HealthFileListCallback(SelectHealthFileFragment selectHealthFileFragment) {
        this.fragment = selectHealthFileFragment;
    }
    
    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }
    
    @Override
    public void onError(int errorCode, String errorMessage) {
        fragment.dismissProgressDialog();
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
    }
    
    @Override
    public void onSuccess(BaseResp baseResp, String rawData) {
        HealthFilesInfo filesInfo = new Gson().fromJson(rawData, HealthFilesInfo.class);
        if (filesInfo.getData() != null) {
            // A null or empty list leaves the previous adapter and healthFiles untouched, so the
            // add-button limit still counts the old records.
            if (filesInfo.getData().size() != 0) {
                fragment.healthFiles = filesInfo.getData();
                PatientSelectAdapter mAdapter = new PatientSelectAdapter(fragment.activity, fragment.healthFiles);
                mAdapter.setListener(fragment.healthItemCheckListener);
                fragment.patientListView.setAdapter(mAdapter);
            }
        }
    }
}
