/*
 * Handles the result of submitting an evaluation: success closes the progress dialog, shows the
 * evaluation area in place of the input form and locks the submit button.
 */
package com.melrelor.doctor.ui;

import android.view.View;

import com.melrelor.doctor.AppState;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class EvaluationCallback implements ResponseCallback {
    final EvaluationActivity activity;

    EvaluationCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int statuCode, String errorMessage) {
        activity.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
    }

    @Override
    public void onSuccess(BaseResp resp, String response) {
        activity.dismissProgressDialog();
        activity.initExtras();
        activity.evaluationContainer.setVisibility(View.VISIBLE);
        activity.containerView.setVisibility(View.GONE);
        // commentState is static in AppState, so other screens see this 1.
        AppState.commentState = 1;
        activity.submitButton.setText("已提交");
        // Disabling the button after success stops the same comment from being sent again.
        activity.submitButton.setEnabled(false);
        activity.showToast("评价成功~");
    }
}
