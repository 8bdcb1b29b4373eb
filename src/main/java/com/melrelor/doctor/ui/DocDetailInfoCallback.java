/*
 * Parses the doctor's details with Gson and keeps them on the activity and in the global AppState.
 * It also caches them through AppContext, sets the second title from the profession code, and
 * fills the info, service and intro views. On error, all four section views, including fans, get
 * null with false. An empty response dismisses the progress dialog.
 */
package com.melrelor.doctor.ui;

import com.google.gson.Gson;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class DocDetailInfoCallback implements ResponseCallback {
  private final DocDetailActivity doctorDetail;

  DocDetailInfoCallback(DocDetailActivity doctorDetail) {
    this.doctorDetail = doctorDetail;
  }

  @Override
  public void onSuccess(BaseResp resp, String responseText) {
    DocDetailInfo info = new Gson().fromJson(responseText, DocDetailInfo.class);
    doctorDetail.docDetail = info;
    AppState.currentDoctorDetail = info;
    // 设置医生个人信息缓存
    AppContext.getInstance().saveSerializable(AppContext.getInstance(), info, "doc_detail_info");
    // Professions 1 to 3 each set titleText2; any other code leaves its current text.
    switch (info.getProfile().getProfession()) {
      case 1:
        doctorDetail.titleText2.setText("");
        break;
      case 2:
        doctorDetail.titleText2.setText("");
        break;
      case 3:
        doctorDetail.titleText2.setText("");
        break;
      default:
        break;
    }
    doctorDetail.docInfoView.setData(info, true);
    doctorDetail.serviceView.setData(info, true);
    doctorDetail.introView.setData(info, true);

  }

  @Override
  public void onError(int errno, String message) {
    NetUtil.d(message);
    doctorDetail.docInfoView.setData(null, false);
    doctorDetail.serviceView.setData(null, false);
    doctorDetail.introView.setData(null, false);
    doctorDetail.fansView.setData(null, false);
  }

  @Override
  public void onEmpty() {
    doctorDetail.dismissProgressDialog();
  }
}
