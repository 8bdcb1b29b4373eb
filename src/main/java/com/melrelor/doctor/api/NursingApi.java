package com.melrelor.doctor.api;

import com.loopj.android.http.h;
import com.melrelor.doctor.entity.SubmitEqupAppointRequst;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

/**
 * 上门护理
 *
 */
public class NursingApi {

	
	/**
	 * 获取上门护理申请列表
	 * @param handler
	 */
	public static void getNursingRequestList(h handler) {
		ApiClient.sendRequest("/c/nursing/request/list",null,true,false,handler);
	}
	
	/**
	 * 上门护理，查询服务列表
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void searchNursing( SubmitEqupAppointRequst info,h handler) throws BusinessException{
		ApiClient.sendRequest("/nursing/search", JsonUtils.toJson2(info),true,true,handler);
	}
	
	
	/**
	 * 获取上门护理申请
	 * @param id 护理申请id
	 * @param handler
	 */
	public static void getNursingRequest(String id,h handler){
		ApiClient.sendRequest(String.format("/c/nursing/request/%s", id),null,true,false,handler);
	}
	
	/**
	 * 新增上门护理申请
	 * @param request
	 * @param handler
	 * @throws BusinessException
	 */
	public static void submitNursingRequest( SubmitEqupAppointRequst request ,h handler) throws BusinessException{
		ApiClient.putJson("/c/nursing/request",JsonUtils.toJson2(request),handler);
	}
	
	/**
	 * 获取申请的回复
	 * @param nursingId 护理申请id
	 * @param handler
	 */
	public static void getNursingResponse(String nursingId,h handler){
		ApiClient.sendRequest(String.format("/c/nursing/request/%s/response", nursingId),null,true,false,handler);
	}
}
