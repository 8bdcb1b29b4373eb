package com.melrelor.doctor.api;

import com.loopj.android.http.h;
import com.melrelor.doctor.entity.NetInqueryAddHealthSubmit;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

/**
 * 智能问诊
 *
 */
public class SmartInquiryApi {
	
	/**
	 * 添加远程智能问诊申请
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void submitRemoteHealthRecord( NetInqueryAddHealthSubmit info,h handler) throws BusinessException{
		ApiClient.putJson("/c/remote/healthrecord",JsonUtils.toJson2(info),handler);
	}
	
	/**
	 * 添加智能问诊问题
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void addSmartRecord(SubmitWisdomInfo info,h handler) throws BusinessException{
		ApiClient.putJson("/c/health/smart_records/add",JsonUtils.toJson2(info),handler);
	}
	
	/**
	 * 获取智能问诊数据
	 * @param smartId
	 * @param handler
	 */
	public static void getSmartInquiryDetail(String smartId,h handler){
		 ApiClient.sendRequest(String.format("/smartinquery/detail/%s", smartId),null,true,false,handler);
	}
	
	/**
	 * 添加智能问诊订单
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void submitSmartInquiryOrder( SubmitWisdomInfo info,h handler) throws BusinessException{
		ApiClient.sendRequest("/c/order/smartinquiry",JsonUtils.toJson2(info),true,false,handler);
	}
	
	/**
	 * 获取历史问诊信息
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void listSmartRecords( SubmitWisdomInfo info,h handler) throws BusinessException{
		ApiClient.sendRequest("/c/health/smart_records/lists",JsonUtils.toJson2(info),true,false,handler);
	}
	
	/**
	 * 删除历史问诊信息
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void deleteSmartRecord( SubmitWisdomInfo info,h handler) throws BusinessException{
		ApiClient.putJson("/c/health/smart_records/delete",JsonUtils.toJson2(info),handler);
	}
	
	
}
