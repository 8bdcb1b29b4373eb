/*
 * Receives the medical-record list response requested by CaseHistoryFragment.loadCases and writes
 * the outcome straight into the fragment's emptyView, cases and caseAdapter fields.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;
import com.melrelor.doctor.entity.json.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

class CaseHistoryCallback implements ResponseCallback {
    final CaseHistoryFragment fragment;

    CaseHistoryCallback(CaseHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // An empty response only closes the progress dialog and leaves emptyView as it was.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String responseString) {
        try {
            // The error state and message are set before parsing, so they show even when
            // responseString is not JSON or lacks "message"; in that case JSONException is caught
            // and no toast appears.
            fragment.emptyView
                    .showState(1);
            fragment.emptyView.setMessage("系统异常");
            JSONObject jsonObject = new JSONObject(responseString);
            String message = jsonObject.getString("message");
            fragment.showToast(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(BaseResp baseResp, String responseString) {
        // Gson parses the raw string again into CaseHistoryInfo instead of using baseResp.
        Gson gson = new Gson();
        // convert the response into a list of cases
        CaseHistoryInfo result = gson.fromJson(responseString, CaseHistoryInfo.class);
        // Null and empty data both get state 3 with the same no-records prompt that setupTitle
        // shows when no profile exists.
        if (result.getData() == null || result.getData().size() == 0) {
            fragment.emptyView
                    .showState(3);
            fragment.emptyView.setMessage("您还没有病历\n请尽快建立病历并完善健康云档吧");
        } else {
            // 数据不为空的时候，啥也显示空
            fragment.emptyView
                    .showState(4);
            // The whole list is replaced rather than merged, and then the adapter is told to
            // redraw.
            fragment.cases = result.getData();
            fragment.caseAdapter.notifyDataSetChanged();
        }
    }
}
