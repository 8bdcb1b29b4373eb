/*
 * Handles the server response to submitting a new case record from the add-case screen. Success
 * shows a toast, sets the result and closes the screen. An empty response hides the progress
 * dialog and allows submitting again. An error shows the message field parsed from the JSON error
 * body.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.photo.ImageStore;
import com.melrelor.doctor.photo.PhotoFiles;
import com.melrelor.doctor.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交增加病例回调
 */
class AddCaseSubmitCallback implements ResponseCallback {
    final AddCaseActivity activity;

    AddCaseSubmitCallback(AddCaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets result code 100 and clears the shared image selection, its thumbnails and saved files.
     * finish runs in finally, so the screen closes even if clearing throws.
     */
    @Override public void onSuccess(BaseResp body, String data) {
        try {
            ToastUtils.showToast("新增病历成功");
            activity.setResult(100);
            // Setting selectedPosition back to 0 makes the next PhotoLoadTask run start decoding
            // from the first path of a new selection.
            if (ImageStore.paths != null) {
                ImageStore.paths.clear();
                ImageStore.bitmaps.clear();
                ImageStore.selectedPosition = 0;
                PhotoFiles.clearFiles();
            }
        } catch (Exception ignored) {
        } finally {
            activity.finish();
        }
    }

    @Override public void onEmpty() {
        activity.submitting = false;
        activity.dismissProgressDialog();
    }

    @Override public void onError(int statusCode, String message) {
        try {
            // The error text must be a JSON object with a string field named message; otherwise
            // the JSONException is printed and no toast appears.
            JSONObject j = new JSONObject(message);
            String error = j.getString("message");
            activity.showToast(error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
