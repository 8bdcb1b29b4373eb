/*
 * Handles the profile reply: it parses the raw JSON into SubmitPorInfo, stores the portrait path
 * in prefs and loads that image into the fragment's portrait view. An empty reply only closes the
 * progress dialog, and an error changes nothing.
 */
package com.melrelor.doctor.ui.fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.SubmitPorInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.util.JsonUtils;

class PortraitInfoCallback implements ResponseCallback {
    final MineFragment fragment;

    PortraitInfoCallback(MineFragment f){
        fragment = f;
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int errcode, String errmsg) {

    }

    @Override
    public void onSuccess(BaseResp response, String rawResponse) {
        try {
            // The raw body is parsed, not the BaseResp passed in; a parse failure raises
            // BusinessException, which is only printed, so prefs and the image stay as they were.
            SubmitPorInfo entity = JsonUtils.fromJson2(rawResponse, SubmitPorInfo.class);
            String temp = entity.getProfile().getPortrait();
            AppContext.getInstance().getPrefs().setPortrait(temp);
            // The image URL is the API base URL, then "/resources/", then the stored portrait
            // path.
            ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + temp, fragment.profileImage, ImageOptions.getDefaultOptions());
        } catch (BusinessException e) {
            e.printStackTrace();
        }

    }
}
