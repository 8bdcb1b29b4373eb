/*
 * Handles the register reply for RegisterFragment. On success it stores the token, ukey and login
 * name, parses the body as RegisterResp and branches on the fragment's mode. Mode 2 starts
 * RegisterService, dispatches start and closes the activity; any other mode clears the login info,
 * dispatches stop and resets an ActivityAcount host. An empty reply ends the request and closes
 * the dialog.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Intent;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.RecentiveActivityResp;
import com.melrelor.doctor.entity.json.RegisterResp;
import com.melrelor.doctor.event.EventDispatcher;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.zxing.CaptureActivity;

import java.util.ArrayList;

class RegisterResponseCallback implements ResponseCallback {
    final RegisterFragment owner;

    RegisterResponseCallback(RegisterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
        owner.requesting = false;
    }

    @Override
    public void onError(int code, String message) {
        // The raw error text is mapped through ErrorMessageUtil before it is shown.
        owner.showToast(ErrorMessageUtil.getErrorMessage(message));
    }

    @Override
    public void onSuccess(BaseResp response, String content) {
        AppContext.getInstance().getPrefs().setToken(response
                .getToken());
        AppContext.getInstance().getPrefs().setUkey(response
                .getUkey());
        // The login name is the trimmed text of the phone field, not a value taken from the reply.
        AppContext.getInstance()
                .getPrefs().setLoginName(owner.phoneInput.getText()
                        .toString().trim());

        RegisterResp registerResp = null;
        try {
            registerResp = JsonUtils.fromJson(content,
                    RegisterResp.class);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        // Falling back to an empty RegisterResp lets a parse failure still reach the mode branch
        // instead of throwing at getActivities.
        if (registerResp == null) {
            registerResp = new RegisterResp();
        }
        if (owner.mode == 2) {
            ArrayList<RecentiveActivityResp.ActivityInfo> activities = registerResp
                    .getActivities();
            Intent intent = RegisterService.getServiceIntent(
                    owner.activity, 0);
            owner.activity.startService(intent);
            owner.showToast("");
            EventDispatcher.getInstance().dispatchStart();
            // CaptureActivity is started before finish, from the still-running activity; with a
            // null or empty list it is skipped.
            if (activities != null && activities.size() > 0) {
                CaptureActivity.start(owner.activity, activities);
            }
            owner.activity.finish();
        } else {
            AppContext.getInstance().clearLoginInfo();
            owner.showToast("");
            EventDispatcher.getInstance().dispatchStop();
            // Thanks to the instanceof check, a host other than ActivityAcount is left untouched.
            if (owner.activity instanceof ActivityAcount) {
                ((ActivityAcount) owner.activity).initExtras();
                ((ActivityAcount) owner.activity)
                        .setTitle("");
            }
        }
    }
}
