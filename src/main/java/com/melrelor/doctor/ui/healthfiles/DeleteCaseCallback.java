/*
 * Handles the reply to deleting a medical record for CaseHistoryFragment. onSuccess shows a toast,
 * takes fragment.selectedCase out of cases, shows the empty state and its message when no record
 * remains, and refreshes the adapter. onError shows the server message, and onEmpty closes the
 * progress dialog.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ToastUtils;

/**
 * Reply to deleting a medical record: the record kept in selectedCase leaves the list.
 */
class DeleteCaseCallback implements ResponseCallback {
    final CaseHistoryFragment fragment;

    DeleteCaseCallback(CaseHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp body, String data) {
        ToastUtils.showToast("删除病历成功");
        if (fragment.cases != null) {
            // Removal is by object, so selectedCase must be an instance the list holds for
            // anything to leave.
            fragment.cases.remove(fragment.selectedCase);
            if (fragment.cases.size() == 0) {
                fragment.emptyView.showState(3);
                fragment.emptyView.setMessage("您还没有病历\n请尽快建立病历并完善健康云档吧");
            }
        }
        // Refreshes even when cases is null.
        fragment.caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(message));
    }
}
