/*
 * Parses the doctor's comment list with Gson into the detail activity's commentListInfo. The list
 * goes to the evaluation view only when it holds at least one item. An empty response dismisses
 * the progress dialog, and an error is only logged.
 */
package com.melrelor.doctor.ui;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.CommentListInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class DocCommentListCallback implements ResponseCallback {
  private final DocDetailActivity doctorDetail;

  DocCommentListCallback(DocDetailActivity doctorDetail) {
    this.doctorDetail = doctorDetail;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    doctorDetail.commentListInfo = new Gson().fromJson(responseText, CommentListInfo.class);
    // Null or empty data leaves the evaluation view untouched.
    if (doctorDetail.commentListInfo.getData() == null || doctorDetail.commentListInfo.getData().size() == 0) {
    } else {
      doctorDetail.evaluationView.setData(doctorDetail.commentListInfo, true);
    }
  }

  @Override
  public void onError(int errno, String message) {
    NetUtil.d(message);
  }

  @Override
  public void onEmpty() {
    doctorDetail.dismissProgressDialog();
  }
}
