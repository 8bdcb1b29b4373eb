/*
 * Sends the delete request for one device-check result once the user confirms. The tag holds the
 * record id as decimal text, made from the record's id by EquipmentDeleteClickListener, and is
 * parsed back to an int for PostDeleteCaseParams. The reply goes to fragment.equipmentRequest.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;
import android.widget.Toast;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.entity.healthfiles.PostDeleteCaseParams;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;

/**
 * Confirm button of the device-check delete dialog: deletes the record whose id is the tag.
 */
class ConfirmDialogClickListener implements View.OnClickListener {
    final EquipmentCheckFragment fragment;
    final String tag;
    final CustomDialogHelper helper;

    ConfirmDialogClickListener(EquipmentCheckFragment fragment, String tag, CustomDialogHelper helper) {
        this.fragment = fragment;
        this.tag = tag;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        PostDeleteCaseParams params = new PostDeleteCaseParams();
        params.setId(Integer.parseInt(tag));
        try {
            DoctorApi.deleteExamineRecord(params, fragment.equipmentRequest);
            // The progress dialog opens only after the request was sent without a
            // BusinessException.
            fragment.getProgressDialog();
        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The dialog closes whether the request was sent or refused.
        helper.dismissDialog();
    }
}
