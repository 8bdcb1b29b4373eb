/*
 * Wraps the personal-centre requests. The inquiry is submitted with ApiClient.putJson, while
 * services and personal info are fetched with ApiClient.sendRequest, which serves a fresh cache
 * file when the device is offline. All bodies come from JsonUtils.toJson2.
 */
package com.melrelor.doctor.api;

import com.loopj.android.http.h;
import com.melrelor.doctor.entity.SubmitBeginVipChart;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
import com.melrelor.doctor.entity.SubmitVipServiceCount;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

/**
 * 个人中心
 *
 */
public class PersonalApi {
	
	/**
	 * 提交个人问诊信息
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void submitPersonalInquiry( SubmitBeginVipChart info,h handler) throws BusinessException{
		ApiClient.putJson("/c/personal/inquiry",JsonUtils.toJson2(info),handler);
	}
	
	

	/**
	 * 获取个人服务记录
	 * @param infor
	 * @param handler
	 * @throws BusinessException
	 */
	public static void getPersonalServices(SubmitHospitalInfo infor,h handler) throws BusinessException{
		ApiClient.sendRequest("/c/personal/services", JsonUtils.toJson2(infor),true,false,handler);
	}
	
	
	/**
	 * 获取个人信息
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void getPersonalInfo(SubmitVipServiceCount info,h handler) throws BusinessException{
		// Unlike getPersonalServices, this request passes true for the progress flag.
		ApiClient.sendRequest("/c/personal/info",JsonUtils.toJson2(info),true,true,handler);
	}
}
