/*
 * Fetches home-screen data: banners, recommended hospitals and the user's region. Each method
 * checks the network first and then calls ApiClient.sendRequest with the progress flag set. When
 * online it passes isUseCache true, so the request goes to the server. When offline it passes
 * false, so a fresh cache file answers if one exists.
 */
package com.melrelor.doctor.api;

import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.NetUtil;

public class HomeApi {

	/**
	 * 获取轮播图
	 * @param handler
	 */
	public static void getBanners( h handler) {
		// sendRequest checks the network again on its own, so a change between the two checks can
		// alter which branch answers.
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/banner/current",null,true,true,handler);
		}else {
			ApiClient.sendRequest("/banner/current",null,false,true,handler);
		}

	}
	
	/**
	 * 获取推荐医院
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void getRecommendedHospitals(SubmitHospitalInfo info,
			h handler) throws BusinessException{
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/hospital/recommended", JsonUtils.toJson2(info),true,true,handler);
		}else {
			ApiClient.sendRequest("/hospital/recommended", JsonUtils.toJson2(info),false,true,handler);
		}

	}
	
	/**
	 * 获取用户地区
	 * @param handler
	 */
	public static void getUserRegion( h handler) {
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/location/userregion", null, true,true, handler);
		}else {
			ApiClient.sendRequest("/location/userregion", null, false,true, handler);
		}

	}
	
	/**
	 * 获取推荐医院列表
	 * @param handler
	 */
	public static void getRecommendedHospitalList(h handler) {
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			// Same path as getRecommendedHospitals but without a body; the two calls share one
			// cache file because the key ignores the body.
			ApiClient.sendRequest("/hospital/recommended", null, true,true, handler);
		}else {
			ApiClient.sendRequest("/hospital/recommended", null, false,true, handler);
		}

	}

}
