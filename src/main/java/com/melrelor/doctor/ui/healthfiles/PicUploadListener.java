/*
 * Completion handler for one Qiniu image upload in the add-case flow, tied to the index of the
 * image it uploaded. It collects each uploaded key in the activity's selectedPhotos. After the
 * last image it serialises the keys as the case's resources JSON and calls initExtras on the
 * activity.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.melrelor.doctor.entity.healthfiles.PostCaseInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

import org.json.JSONObject;

/**
 * 上传图片回调
 */
class PicUploadListener implements UpCompletionHandler {
    final AddCaseActivity activity;
    final int index;

    PicUploadListener(AddCaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * Images upload one after another. Each successful completion asks a fresh token and key for
     * the next index, and the last one writes all keys into caseInfo. A failed upload stops the chain.
     */
    @Override public void complete(String key, ResponseInfo info, JSONObject res) {
        System.out.println("response:" + key + "," + res);
        // A null or failed response hides the progress dialog and clears submitting, so the user
        // can submit again.
        if (info == null || !info.isOK()) {
            activity.dismissProgressDialog();
            activity.submitting = false;
            return;
        }
        // Example with three images: indexes 0 and 1 add their key and start the next upload, and
        // index 2 adds the last key and builds the pictures JSON.
        if (index < activity.imagePaths.size() - 1) {
            try {
                activity.selectedPhotos.add(key);
            } catch (Exception e) {
                activity.dismissProgressDialog();
                activity.submitting = false;
            }
            activity.startUpload(index + 1);
        } else {
            activity.selectedPhotos.add(key);
            PostCaseInfo.CasePics pics = new PostCaseInfo().new CasePics();
            pics.setPicture(activity.selectedPhotos);
            try {
                String s = JsonUtils.toJson2(pics);
                activity.caseInfo.setResources(s);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
            activity.submitting = false;
            activity.dismissProgressDialog();
            activity.initExtras();
        }
    }
}
