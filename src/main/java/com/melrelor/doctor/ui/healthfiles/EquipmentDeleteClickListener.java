package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;

/**
 * Delete link of a device-check row: asks for confirmation, passing the record id as the tag.
 */
class EquipmentDeleteClickListener implements View.OnClickListener {
    final EquipmentCheckFragment fragment;
    final CaseHistoryInfo.CaseInfo result;

    EquipmentDeleteClickListener(EquipmentCheckFragment fragment, CaseHistoryInfo.CaseInfo result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        fragment.showConfirmDialog("确定要删除此检查结果？", String.valueOf(result.getId()));
    }
}
