/*
 * Receives the doctor-profile reply for CarePayDetailFragment. A success body is parsed with Gson
 * into DocDetailInfo and shown in the fragment's title section with flag true. An error is logged
 * and clears the section with setData(null, false), and the empty case only dismisses the progress
 * dialog.
 */
package com.melrelor.doctor.ui.appointcare;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class DocDetailCallback implements ResponseCallback {
    final CarePayDetailFragment owner;

    DocDetailCallback(CarePayDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResp rspDto, String respBody) {

        DocDetailInfo docDetailInfo = new Gson().fromJson(respBody,
                DocDetailInfo.class);
        owner.docDetailView.setData(docDetailInfo,true);
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int status, String content) {
        NetUtil.d(content);
        owner.docDetailView.setData(null,false);
    }
}
