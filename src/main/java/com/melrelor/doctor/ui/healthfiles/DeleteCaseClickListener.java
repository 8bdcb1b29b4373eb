/*
 * Confirm handler of the dialog from CaseHistoryFragment.showDeleteConfirm; it sends a delete
 * request for the chosen record to fragment.deleteRequest and then closes the dialog.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;
import com.melrelor.doctor.entity.healthfiles.PostDeleteCaseParams;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class DeleteCaseClickListener implements View.OnClickListener {
    final CaseHistoryFragment fragment;
    final CaseHistoryInfo.CaseInfo caseInfo;
    final CustomDialogHelper helper;

    DeleteCaseClickListener(CaseHistoryFragment fragment, CaseHistoryInfo.CaseInfo caseInfo, CustomDialogHelper helper) {
        this.fragment = fragment;
        this.caseInfo = caseInfo;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // 此处进行删除逻辑
        PostDeleteCaseParams params = new PostDeleteCaseParams();
        // Only the record id is sent.
        params.setId(caseInfo.getId());
        try {
            fragment.getProgressDialog();
            // selectedCase is set before the request, so the fragment holds the record being
            // removed when the response is handled.
            fragment.selectedCase = caseInfo;
            DoctorApi.deleteMedicalRecord(params, fragment.deleteRequest);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed even when the request throws BusinessException, in which case
        // nothing was sent.
        helper.dismissDialog();
    }
}
