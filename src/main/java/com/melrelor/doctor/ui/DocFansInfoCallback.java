/*
 * Parses the doctor's fan data with Gson and gives it to the detail activity's fans view with
 * true. On error the view gets null with false, and an empty response dismisses the progress
 * dialog.
 */
package com.melrelor.doctor.ui;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocFansInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class DocFansInfoCallback implements ResponseCallback {
  private final DocDetailActivity doctorDetail;

  DocFansInfoCallback(DocDetailActivity doctorDetail) {
    this.doctorDetail = doctorDetail;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    DocFansInfo info = new Gson().fromJson(responseText, DocFansInfo.class);
    doctorDetail.fansView.setData(info, true);
  }

  @Override
  public void onError(int errno, String message) {
    NetUtil.d(message);
    doctorDetail.fansView.setData(null, false);
  }

  @Override
  public void onEmpty() {
    doctorDetail.dismissProgressDialog();
  }
}
