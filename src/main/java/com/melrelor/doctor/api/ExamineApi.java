/*
 * Maps each examine operation to a server path. Reads and searches go through
 * ApiClient.sendRequest with isUseCache true, so a fresh cache file answers only when the device
 * is offline. Writes go through ApiClient.putJson and do not read the cache. Request bodies come
 * from JsonUtils.toJson2 or from a hand-built JSONObject.
 */
package com.melrelor.doctor.api;

import com.loopj.android.http.h;
import com.melrelor.doctor.entity.SubmitEqupAppointRequst;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查请求
 *
 */
public class ExamineApi {
	
	/**
	 * 获取检查的节点
	 * @param handler
	 */
	public static void getExamineNodes(h handler) {
		ApiClient.sendRequest("/examine/node",null,true,true,handler);
	}
	
	
	/**
	 * 搜索检查
	 * @param info
	 * @param handler
	 * @throws BusinessException
	 */
	public static void searchExamine(SubmitEqupAppointRequst info,h handler) throws BusinessException{
		ApiClient.sendRequest("/examine/search", JsonUtils.toJson2(info),true,true,handler);
	}
	
	
	/**
	 * 获取检查申请
	 * @param id
	 * @param handler
	 */
	public static void getExamineRequest(String id,h handler){
		// %s turns a null id into the text "null" in the path.
		ApiClient.sendRequest(String.format("/c/examine/request/%s", id),null,true,false,handler);
	}
	
	
	/**
	 * 加入就诊记录
	 * @param hid
	 * @param eid
	 * @param handler
	 */
	public static void addExamineRecord(String hid,String eid,h handler){
		// If building the object throws JSONException, it is printed and no request is sent, so
		// the handler is never passed on to ApiClient.
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("hid", hid);
			jsonObj.put("eid", eid);
			ApiClient.putJson("/c/health/examine_records/add",jsonObj.toString(),handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取申请检验列表
	 * @param handler
	 */
	public static void getExamineRequestList(h handler){
		ApiClient.sendRequest("/c/examine/request/list",null,true,false,handler);
	}
	
	/**
	 * 新增检验申请
	 * @param request
	 * @param handler
	 * @throws BusinessException
	 */
	public static void submitExamineRequest( SubmitEqupAppointRequst request ,h handler) throws BusinessException{
		ApiClient.putJson("/c/examine/request",JsonUtils.toJson2(request),handler);
	}
	
	
	/**
	 * 获取检验申请的响应
	 * @param reportId
	 * @param handler
	 */
	public static void getExamineResponse(String reportId,h handler){
		ApiClient.sendRequest(String.format("/c/examine/request/%s/response", reportId),null, true,false,handler);
	}
	
	/**
	 * 获取检验申请列表
	 * @param handler
	 */
	public static void getExamineRequestListRaw(h handler){
		 // postJson does not add the base URL, so it is prepended here; the null body takes
		 // postJson's no-body branch.
		 ApiClient.postJson(ApiConfig.getBaseUrl() + "/c/examine/request/list",(String) null,handler);
	}
	
	
	/**
	 * 通过订单id，获取检查报告
	 * @param orderId
	 * @param handler
	 */
	public static void getExamineOrderResult(String orderId,h handler){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("order_id", orderId);
			// The cache is keyed by path only, so results for different order_id values share one
			// cache file.
			ApiClient.sendRequest("/examine/order/result", jsonObj.toString(), true,false, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}

}
