/*
 * Handles the upload-token reply that is requested after cropping. On success it stores the token
 * and key, then starts the portrait upload.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

class TokenRequestCallback implements ResponseCallback {

    final MineFragment fragment;

    TokenRequestCallback(MineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {

        // An empty reply clears pageTrackingEnabled and starts no upload.
        fragment.pageTrackingEnabled=false;
    }

    @Override
    public void onError(int errcode, String errmsg) {
        // An error shows the message, closes the progress dialog and clears the same flag.
        NetUtil.showError(
                errmsg);
        fragment.dismissProgressDialog();
        fragment.pageTrackingEnabled=false;
    }

    @Override
    public void onSuccess(BaseResp response, String rawResponse) {
        //这里是token
        Constants.currentLocation = response.getToken();
        //这里是key
        fragment.portraitKey = response.getKey();
        // Runs after both assignments, because uploadPortrait reads portraitKey and
        // Constants.currentLocation.
        fragment.uploadPortrait();
    }
}
