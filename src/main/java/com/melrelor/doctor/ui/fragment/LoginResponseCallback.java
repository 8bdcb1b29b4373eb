/*
 * Completes a login for LoginFragment. On success it stores the token, the ukey and the typed
 * phone in the preferences, starts event dispatching and the register service, and marks the
 * fragment to close. The outcome travels in finishOnSuccess to onEmpty, which clears the
 * submitting flag and the progress dialog and finishes the activity only when the flag is set.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Intent;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.event.EventDispatcher;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.util.ErrorMessageUtil;

class LoginResponseCallback implements ResponseCallback {
    final LoginFragment fragment;

    LoginResponseCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp response, String dataPrim) {
        AppContext.getInstance().getPrefs().setToken(response.getToken());
        AppContext.getInstance().getPrefs().setUkey(response.getUkey());
        // The phone is taken from the input, trimmed, not from the response.
        AppContext.getInstance().getPrefs().setPhone(fragment.phoneInput.getText().trim());
        EventDispatcher.getInstance().dispatchStart();
        Intent serviceIntent = RegisterService.getServiceIntent(fragment.activity,
                0);
        fragment.activity.startService(serviceIntent);
        fragment.showToast("");
        fragment.finishOnSuccess = true;
    }

    @Override
    public void onError(int code, String dataPrim) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(dataPrim));
        // Reset so that a failed attempt does not close the screen.
        fragment.finishOnSuccess = false;
    }

    @Override
    public void onEmpty() {
        fragment.submitting = false;
        fragment.dismissProgressDialog();
        if (fragment.finishOnSuccess) {
            // Cleared before finishing, so a further onEmpty call does not finish again.
            fragment.finishOnSuccess = false;
            fragment.activity.finish();
        }
    }
}
