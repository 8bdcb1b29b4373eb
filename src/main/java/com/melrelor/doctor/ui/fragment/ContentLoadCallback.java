/*
 * Loads the saved emergency contacts into FragmentEmergencyContact. The reply's contact1, contact2
 * and content strings are stored on the fragment, copied into its three inputs, and combined with
 * locatedPhone in messageView. Whether the form stays editable depends on what came back, and an
 * error makes the form editable.
 */
package com.melrelor.doctor.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ToastUtils;

import org.json.JSONObject;

class ContentLoadCallback implements ResponseCallback {
    final FragmentEmergencyContact owner;

    ContentLoadCallback(FragmentEmergencyContact fragment) {
        owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        System.out.println("" + message);
        owner.phoneOneInput.setEnabled(true);
        owner.phoneTwoInput.setEnabled(true);
        owner.messageInput.setEnabled(true);
        owner.titleButton.setText("");
    }

    @Override
    public void onSuccess(BaseResp response, String content) {
        System.out.println("" + content);
        try {
            JSONObject object = new JSONObject(content);
            // getString throws when a key is missing; the catch below then shows a toast, and any
            // fields already set stay as they are.
            owner.addressText = object.getString("contact1");
            owner.mobileText = object.getString("contact2");
            owner.contactText = object.getString("content");

            // The template receives contactText first and locatedPhone second, the same order
            // LocationRefreshCallback uses.
            owner.messageView.setText(String.format(
                    owner.emergencyMessageTemplate,
                    owner.contactText,
                    owner.locatedPhone));

            owner.phoneOneInput.setText(owner.addressText);
            owner.phoneTwoInput.setText(owner.mobileText);
            owner.messageInput.setText(owner.contactText);

            // With no contacts at all, the form is unlocked. With contacts plus message text, the
            // form is locked and titleButton is shown. Contacts without message text match neither
            // branch, so the inputs stay as they were.
            if (TextUtils.isEmpty(owner.addressText)
                    && TextUtils.isEmpty(owner.mobileText)) {
                owner.phoneOneInput.setEnabled(true);
                owner.phoneTwoInput.setEnabled(true);
                owner.messageInput.setEnabled(true);
                owner.titleButton.setText("");
            } else if (!TextUtils.isEmpty(owner.contactText)) {
                owner.phoneOneInput.setEnabled(false);
                owner.phoneTwoInput.setEnabled(false);
                owner.messageInput.setEnabled(false);
                owner.titleButton.setText("");
                owner.titleButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ToastUtils.showToast("");
        }
    }
}
