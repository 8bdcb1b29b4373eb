/*
 * Handles a location refresh for FragmentEmergencyContact. The reply's "location" string becomes
 * locatedPhone, is shown in titleView, and is merged with contactText into messageView through the
 * same template that ContentLoadCallback uses.
 */
package com.melrelor.doctor.ui.fragment;

import android.text.TextUtils;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

import org.json.JSONObject;

class LocationRefreshCallback implements ResponseCallback {
    final FragmentEmergencyContact owner;

    LocationRefreshCallback(FragmentEmergencyContact fragment) {
        owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        NetUtil.handleError(message);
    }

    @Override
    public void onSuccess(BaseResp response, String content) {
        // The success toast is shown before parsing, so a malformed reply shows it followed by the
        // error toast.
        ToastUtils.showToast("刷新位置成功");
        try {
            JSONObject object = new JSONObject(content);
            owner.locatedPhone = object.getString("location");
            // An empty location clears titleView and leaves messageView as it was.
            if (TextUtils.isEmpty(owner.locatedPhone)) {
                owner.titleView.setText("");
                ToastUtils.showToast("");
            } else {
                owner.titleView.setText(owner.locatedPhone);
                owner.messageView.setText(String.format(
                        owner.emergencyMessageTemplate,
                        owner.contactText,
                        owner.locatedPhone));
            }
        } catch (Exception e) {
            ToastUtils.showToast("");
        }
    }
}
