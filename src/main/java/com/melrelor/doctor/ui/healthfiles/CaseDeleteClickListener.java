/*
 * Binds one medical-record row's delete link to CaseHistoryFragment.showDeleteConfirm. Each bind
 * creates a new instance holding that row's record, so a recycled row never confirms the record it
 * showed before.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;

/**
 * Delete link of a medical-record row: asks for confirmation first.
 */
class CaseDeleteClickListener implements View.OnClickListener {
    final CaseHistoryFragment fragment;
    final CaseHistoryInfo.CaseInfo caseInfo;

    CaseDeleteClickListener(CaseHistoryFragment fragment, CaseHistoryInfo.CaseInfo caseInfo) {
        this.fragment = fragment;
        this.caseInfo = caseInfo;
    }

    @Override
    public void onClick(View v) {
        fragment.showDeleteConfirm("确定要删除此病历？", caseInfo);
    }
}
