/*
 * Handles the follow-state reply by parsing the raw result JSON again into FavoriteInfo. A
 * favorite value of 1 marks the doctor as followed and any other value as not, and then the header
 * icon is redrawn. Errors are only logged, and an empty reply changes nothing.
 */
package com.melrelor.doctor.detail;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.FavoriteInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.NetUtil;

/**
 * 获取 关注状态 处理
 */
class FavoriteResponseCallback implements ResponseCallback {
	final DocTitleSection section;

	FavoriteResponseCallback(DocTitleSection section) {
		this.section = section;
	}

	@Override
	public void onEmpty() {

	}

	@Override
	public void onError(int rc, String msg) {
		NetUtil.d(msg);
	}

	@Override
	public void onSuccess(BaseResp resp, String resultJson) {
		Gson gson = new Gson();
		FavoriteInfo favoriteInfo = gson.fromJson(resultJson,
				FavoriteInfo.class);
		if (favoriteInfo.getFavorite() == 1) {
			section.favorite = true;
		} else {
			section.favorite = false;
		}
		section.updateFavoriteIcon();
	}
}
