/*
 * Handles the confirm button of the offline-service dialog in ActivityMyVipService. On click it
 * sets the activity's pendingChartType to 1 and submits a begin-inquiry request of type 2 for the
 * activity's docId, with the activity's beginChartCallback receiving the reply. It then closes the
 * dialog, even if submission threw.
 */
package com.melrelor.doctor.ui.vip;

import android.view.View;

import com.melrelor.doctor.api.PersonalApi;
import com.melrelor.doctor.entity.SubmitBeginVipChart;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class ConfirmBeginListener implements View.OnClickListener {
    final ActivityMyVipService activity;
    final CustomDialogHelper dialog;

    ConfirmBeginListener(ActivityMyVipService activity, CustomDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.pendingChartType = 1;
        SubmitBeginVipChart submitBeginVipChart = new SubmitBeginVipChart();
        submitBeginVipChart.setBukey(activity.docId);
        // Type 2 marks the offline service; the online request sent from onActivityResult uses
        // type 1.
        submitBeginVipChart.setType(2);
        try {
            activity.getProgressDialog();
            PersonalApi.submitPersonalInquiry(submitBeginVipChart, activity.beginChartCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        dialog.dismissDialog();
    }
}
