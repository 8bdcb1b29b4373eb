package com.melrelor.doctor.detail;

import android.view.View;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiClient;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.ToastUtils;

/**
 * 关注 处理
 */
class FavoriteClickListener implements View.OnClickListener {
	final DocTitleSection section;

	FavoriteClickListener(DocTitleSection section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		// The tap is tracked before the login check, so logged-out taps are counted too.
		AnalyticsUtils.trackEvent(section.activity, "医生(护士)详情_关注_取消关注");
		if (AppContext.getInstance().hasToken()) {
			if (section.doctorId != null) {
				// Posts a null body to the operate path for this doctor. postJson takes the URL as
				// given, so the base URL goes in front. favoriteOperateHandler handles the reply.
				ApiClient.postJson(ApiConfig.getBaseUrl() + "/c/favorite/operate/" + section.doctorId,
						(String) null, section.favoriteOperateHandler);
			} else {
				ToastUtils.showToast("关注失败");
			}
		} else {
			// Logged-out users go to registration instead.
			IntentNavigator.startRegisterActivity(section.activity);
		}

	}

}
