package com.melrelor.doctor.ui;

import android.view.View;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class SubmitEvaluationListener implements View.OnClickListener {
    final EvaluationActivity activity;
    final CustomDialogHelper callback;

    SubmitEvaluationListener(EvaluationActivity activity, CustomDialogHelper callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first. Then submitData gets the text, the rating and both order ids
        // before the request. A request that cannot start closes the progress dialog and shows why.
        try {
            callback.dismissDialog();
            activity.submitData.setContent(activity.feedbackEdit.getText().toString());
            activity.submitData.setDegree(activity.ratingLevel);
            activity.submitData.setOrder_id(activity.orderInfo.getOrder_id());
            activity.submitData.setRecord_id(activity.orderInfo.getId());
            activity.showProgressDialog();
            DoctorApi.addComment(activity.submitData, activity.submitHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
            activity.dismissProgressDialog();
            activity.showToast(e.getMessage());
        }
    }
}
