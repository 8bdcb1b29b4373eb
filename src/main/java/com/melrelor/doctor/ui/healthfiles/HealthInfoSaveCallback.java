package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.AppState;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to saving the profile. A new file's id (data.id, or id at the top level) becomes the
 * current file. Result code 3 tells the opening screen that its file list changed.
 */
class HealthInfoSaveCallback implements ResponseCallback {
    final HealthInfoFragment fragment;

    HealthInfoSaveCallback(HealthInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp resp, String response) {
        if (fragment.adding) {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject data = json.optJSONObject("data");
                int id = data != null ? data.optInt("id") : json.optInt("id");
                if (id != 0) {
                    AppState.queryMode = id;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        fragment.showToast("保存成功");
        fragment.activity.setResult(3);
    }

    @Override
    public void onError(int statusCode, String message) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(message));
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }
}
