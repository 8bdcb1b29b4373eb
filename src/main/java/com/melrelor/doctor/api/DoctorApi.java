/*
 * Builds bodies and paths for server calls and hands each to ApiClient; nothing is returned, so
 * results reach the caller only through the handler it passes in. Bodies come from
 * JsonUtils.toJson2 on an entity or from a JSONObject filled by hand, and ids enter paths through
 * String.format or concatenation. ApiClient is reached four ways: sendRequest with a path, body
 * and two boolean flags; putJson and postJson with a target and body; and getPlain with a path
 * alone. Several reads ask NetUtil for connectivity first and pass false as sendRequest's third
 * flag when offline. There are no fields, so calls need no order.
 */
package com.melrelor.doctor.api;

import com.loopj.android.http.aw;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.entity.CRegisterInfo;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.EvaluateSubmit;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.GetMsgInfo;
import com.melrelor.doctor.entity.ReFundSubmit;
import com.melrelor.doctor.entity.SearchDocInfo;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.entity.SubmitGetMsgInfo;
import com.melrelor.doctor.entity.SubmitGetZhenduanshu;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
import com.melrelor.doctor.entity.SubmitIncentive;
import com.melrelor.doctor.entity.SubmitOrder;
import com.melrelor.doctor.entity.SubmitPorInfo;
import com.melrelor.doctor.entity.XiadanInfo;
import com.melrelor.doctor.entity.healthfiles.GetCaseListParams;
import com.melrelor.doctor.entity.healthfiles.PostCaseInfo;
import com.melrelor.doctor.entity.healthfiles.PostDeleteCaseParams;
import com.melrelor.doctor.entity.healthfiles.PostHealthInfo;
import com.melrelor.doctor.entity.json.MsgInfoResp.MsgInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;
import com.melrelor.patient.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生API
 */
public class DoctorApi {

	/**
	 * Asks for one page of feedback threads, 30 to a page. The two branches differ only in
	 * sendRequest's third flag: true when NetUtil reports a network and false otherwise. The
	 * fourth flag stays true either way.
	 */
	public static void getFeedbackList(int pageNum,
			com.loopj.android.http.h resHandler) {
		try {
			JSONObject obj = new JSONObject();
			// Page size is fixed here, so the caller controls only the page index. For pageNum 2
			// the body carries pagesize 30 and page 2, both as JSON numbers.
			obj.put("pagesize", 30);
			obj.put("page", pageNum);

			if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
				ApiClient.sendRequest("/feedback/list", obj.toString(), true,
						true, resHandler);
			} else {
				ApiClient.sendRequest("/feedback/list", obj.toString(), false,
						true, resHandler);
			}

		} catch (JSONException e) {
			// A JSONException from put skips the request entirely, so the handler is never called
			// and the caller gets no failure signal beyond this printed trace.
			e.printStackTrace();
		}
	}

	/**
	 * Sends no body and a fixed false third flag whatever the connectivity, unlike the methods
	 * that switch that flag on NetUtil.
	 */
	public static void getRegions(com.loopj.android.http.h resHandler) {
		ApiClient.sendRequest("/location/region", null, false, true, resHandler);

	}

	/**
	 * 获取检查建议
	 * 
	 * @param resHandler
	 */
	public static void getInfoRecords(ApiResponseHandler resHandler) {
		// Takes an ApiResponseHandler rather than the library handler type, and sends a null body
		// with flags true and false.
		ApiClient.sendRequest("/c/health/info_records/lists", null, true, false,
				resHandler);
	}

	/**
	 * 用户登录
	 * 
	 * @param crinfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void signIn(CRegisterInfo crinfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// Serializes the registration entity with JsonUtils.toJson2; the declared
		// BusinessException is passed on to the caller rather than caught.
		ApiClient.putJson("/c/auth/signin", JsonUtils.toJson2(crinfo),
				resHandler);
	}

	/**
	 * 请求医生列表
	 * 
	 * @param dinfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void searchDoctor(DoctorInfo dinfo, boolean isCatchData,
			boolean processData, com.loopj.android.http.h resHandler)
			throws BusinessException {
		ApiClient.sendRequest("/profile/search/b", JsonUtils.toJson2(dinfo),
				true, false, resHandler);
	}

	/**
	 * 添加评论
	 * 
	 * @param esubmit
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void addComment(EvaluateSubmit esubmit,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/comment/add", JsonUtils.toJson2(esubmit),
				resHandler);
	}

	/**
	 * 订单退款
	 * 
	 * @param rfsubmit
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void refundOrder(ReFundSubmit rfsubmit,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/order/refund", JsonUtils.toJson2(rfsubmit),
				resHandler);
	}

	/**
	 * 提交电话问诊
	 * 
	 * @param sdp
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void submitPhoneInquiry(SubmitDialPhone sdp,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/order/phoneinquiry", JsonUtils.toJson2(sdp),
				resHandler);
	}

	public static void getPushMessages(SubmitGetMsgInfo sgmsg,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// Reads pushed messages through sendRequest rather than putJson, with the serialized query
		// as the body and flags true and false.
		ApiClient.sendRequest("/push", JsonUtils.toJson2(sgmsg), true, false,
				resHandler);

	}

	public static void getRemoteResult(
			SubmitGetZhenduanshu getZhenduanshu,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// Same flag pair as getPushMessages: the serialized entity is the body, the third flag is
		// true and the fourth false.
		ApiClient.sendRequest("/remote/result",
				JsonUtils.toJson2(getZhenduanshu), true, false, resHandler);
	}

	/**
	 * 提交激励
	 */
	public static void submitIncentive(SubmitIncentive sgmsg,
			com.loopj.android.http.h resHandler) {
		// JsonUtils.toJson2 runs twice here, once for the console line and once for the body. Any
		// exception from either, BusinessException included, is caught below and only printed, so
		// this method throws nothing to its caller.
		try {
			System.out.println("jsonString:" + JsonUtils.toJson2(sgmsg));
			ApiClient.putJson("/c/incentive/submit", JsonUtils.toJson2(sgmsg),
					resHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 修改头像
	 * 
	 * @param spinfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void updatePortrait(SubmitPorInfo spinfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/profile/portrait", JsonUtils.toJson2(spinfo),
				resHandler);
	}

	/**
	 * 支付订单
	 * 
	 * @param xinfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void payOrder(XiadanInfo xinfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/pay/dopay", JsonUtils.toJson2(xinfo), resHandler);
	}

	/**
	 * 查询病历夹
	 * 
	 * @param params
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void getMedicalRecords(GetCaseListParams params,
			ApiResponseHandler resHandler) throws BusinessException {
		// Like getInfoRecords it reports to an ApiResponseHandler, but here the serialized query
		// params go in the body.
		ApiClient.sendRequest("/c/health/medical_records/lists",
				JsonUtils.toJson2(params), true, false, resHandler);
	}

	/**
	 * 添加病历
	 * 
	 * @param caseInfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void addMedicalRecord(PostCaseInfo caseInfo,
			aw resHandler) throws BusinessException {
		ApiClient.putJson("/c/health/medical_records/add",
				JsonUtils.toJson2(caseInfo), resHandler);
	}

	/**
	 * 删除病历夹
	 * 
	 * @param params
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void deleteMedicalRecord(PostDeleteCaseParams params,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/health/medical_records/delete",
				JsonUtils.toJson2(params), resHandler);
	}

	/**
	 * 保存检查意见
	 * 
	 * @param recordInfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void addInfoRecord(PostHealthInfo recordInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/health/info_records/add",
				JsonUtils.toJson2(recordInfo), resHandler);
	}

	public static void sendFeedback(String content, aw resHandler) {
		try {
			JSONObject obj = new JSONObject();
			// A null content leaves the key out of the body, because org.json's put with a null
			// value removes the mapping rather than storing JSON null.
			obj.put("content", content);
			ApiClient.putJson("/feedback/send", obj.toString(), resHandler);

		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * The cast makes the null argument pick the postJson overload that takes a String body.
	 */
	public static void getByUrl(String url, com.loopj.android.http.h resHandler) {
		// No body is sent, and the url is used exactly as the caller gives it.
		ApiClient.postJson(url, (String) null, resHandler);
	}

	/**
	 * Posts the serialized doctor info to whatever url the caller passes, through the same
	 * postJson route as postHospitalInfo and postOrder.
	 */
	public static void postDoctorInfo(String url, DoctorInfo dinfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.postJson(url, JsonUtils.toJson2(dinfo),
				resHandler);
	}

	/**
	 * 提交订单
	 * 
	 * @param orderId
	 * @param orderInfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void commitOrder(String orderId, GenerateOrderInfo orderInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// The order id is formatted into the path, so orderId "42" targets /c/order/commit/42. A
		// null id becomes the literal text null in the path.
		ApiClient.putJson(String.format("/c/order/commit/%s", orderId),
				JsonUtils.toJson2(orderInfo), resHandler);
	}

	/**
	 * 获取患者的消息
	 * 
	 * @param userId
	 * @param msgInfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void getMessages(String userId, GetMsgInfo msgInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// Messages are fetched with both sendRequest flags true; userId goes into the path the
		// same way orderId does in commitOrder.
		ApiClient.sendRequest(String.format("/message/lists/%s", userId),
				JsonUtils.toJson2(msgInfo), true, true, resHandler);
	}

	public static void postHospitalInfo(String url,
			SubmitHospitalInfo hhinfo, com.loopj.android.http.h resHandler)
			throws BusinessException {
		// The url comes from the caller, not a fixed path.
		ApiClient.postJson(url, JsonUtils.toJson2(hhinfo),
				resHandler);

	}

	public static void getAppointHospitals(String url,
			SubmitHospitalInfo hhinfo, boolean isCatchData,
			boolean processData, com.loopj.android.http.h resHandler)
			throws BusinessException {
		ApiClient.sendRequest("/location/apthospital",
				JsonUtils.toJson2(hhinfo), isCatchData, processData,
				resHandler);

	}

	public static void getUserOrders(String userId, SubmitOrder submitOrder,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// Sends both an id in the path and a serialized body, with both flags true.
		ApiClient.sendRequest(String.format("/order/user/%s", userId),

		JsonUtils.toJson2(submitOrder), true, true, resHandler);
	}

	/**
	 * 给系统医生发信息
	 * 
	 * @param doctorId
	 * @param msgInfo
	 * @param resHandler
	 * @throws BusinessException
	 */
	public static void sendMessage(String doctorId, MsgInfo msgInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// doctorId addresses the message through the path, while the message content travels as
		// the serialized body.
		ApiClient.putJson(String.format("/message/send/%s", doctorId),
				JsonUtils.toJson2(msgInfo), resHandler);
	}

	/**
	 * 保存紧急联系人
	 * 
	 * @param resHandler
	 */
	public static void storeEmergencyContact(String contact1, String contact2,
			String content, com.loopj.android.http.h resHandler) {
		try {
			JSONObject json = new JSONObject();
			// Each value is put directly, so a null contact is left out of the JSON instead of
			// being sent as null. With all three given, the body holds contact1, contact2 and
			// content as strings.
			json.put("contact1", contact1);
			json.put("contact2", contact2);
			json.put("content", content);
			ApiClient.putJson("/c/emergencycontact/store", json.toString(),
					resHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void pushCallback(ArrayList<String> ids, aw resHandler) {
		try {
			// The list is wrapped as the ids field, so ids ["a","b"] becomes a body whose ids
			// member is the array ["a","b"].
			JSONArray jarray = new JSONArray(ids);
			JSONObject jo = new JSONObject();
			jo.put("ids", jarray);
			String content = jo.toString();
			ApiClient.putJson("/push/callback", content, resHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取医生详情
	 * 
	 * @param doctorId
	 * @param resHandler
	 */
	public static void getProfileB(boolean externRefresh, String doctorId,
			com.loopj.android.http.h resHandler) {
		// When online, the caller's externRefresh decides the third flag. When offline, a no_net
		// toast is shown and the request still goes out, with that flag forced to false.
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/profile/b/" + doctorId, null, externRefresh,
					true, resHandler);
		} else {
			ToastUtils.showToast(AppContext.getInstance().getResources()
					.getString(R.string.no_net));
			ApiClient.sendRequest("/profile/b/" + doctorId, null, false, true,
					resHandler);
		}
	}

	public static void getFavorites(boolean externRefresh, boolean processData,
			SearchDocInfo sdinfo, com.loopj.android.http.h resHandler)
			throws BusinessException {
		ApiClient.sendRequest("/profile/favorite", JsonUtils.toJson2(sdinfo),
				true, true, resHandler);
	}

	/**
	 * 获取该页面的意见反馈内容
	 */
	public static void getFeedbackThread(int id,
			com.loopj.android.http.h resHandler) {
		try {
			JSONObject obj = new JSONObject();
			// Concatenating with an empty string turns the int into text, so id 7 is sent as the
			// JSON string "7". getFeedbackList, by contrast, sends its page as a number.
			obj.put("thread_id", "" + id);

			// Same connectivity switch as getFeedbackList: only the third flag changes, and no
			// toast is shown here.
			if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
				ApiClient.sendRequest("/feedback/thread", obj.toString(), true,
						true, resHandler);
			} else {
				ApiClient.sendRequest("/feedback/thread", obj.toString(),
						false, true, resHandler);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	};

	public static void getOffices(com.loopj.android.http.h resHandler) {
		// Like getRegions, it uses a fixed false third flag with no connectivity check.
		ApiClient.sendRequest("/location/office", null, false, true, resHandler);

	}

	public static void signUp(CRegisterInfo crinfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/auth/signup", JsonUtils.toJson2(crinfo),
				resHandler);
	}

	/***
	 * 获取检查记录
	 * 
	 * @param params
	 * @param resHandler
	 */
	public static void getExamineRecords(GetCaseListParams params,
			ApiResponseHandler resHandler) throws BusinessException {
		// postJson uses the URL as given, so the base URL is added here.
		ApiClient.postJson(ApiConfig.getBaseUrl() + "/c/health/examine_records/lists",
				JsonUtils.toJson2(params), resHandler);
	}

	/**
	 * 删除检查意见
	 */
	public static void deleteExamineRecord(PostDeleteCaseParams params,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// Deletes examine records by sending the same PostDeleteCaseParams type that
		// deleteMedicalRecord uses, only to a different path.
		ApiClient.putJson("/c/health/examine_records/delete",
				JsonUtils.toJson2(params), resHandler);
	}

	/**
	 * 修改检查意见
	 */
	public static void updateInfoRecord(PostHealthInfo recordInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/health/info_records/update",
				JsonUtils.toJson2(recordInfo), resHandler);
	}

	/**
	 * 查看订单详情
	 */
	public static void getPurchasedOrder(String orderId,
			com.loopj.android.http.h resHandler) {
		// getPlain carries no body and no flags, so the order id in the path is the whole request.
		ApiClient.getPlain(String.format("/c/order/purchased/%s", orderId),
				resHandler);
	}

	public static void getNearby(String userId,
			SubmitHospitalInfo hhinfo, com.loopj.android.http.h resHandler)
			throws BusinessException {

		// userId goes into the path and the serialized hospital info into the body, with both
		// flags true.
		ApiClient.sendRequest(String.format("/nearby/%s", userId),
				JsonUtils.toJson2(hhinfo), true, true, resHandler);
	}

	public static void getRemoteList(String userId, SubmitOrder submitOrder,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.sendRequest("/remote/list", JsonUtils.toJson2(submitOrder),
				true, true, resHandler);
	}

	/**
	 * 获取维生素的详情
	 * 
	 * @param vitaminID
	 * @param resHandler
	 */
	public static void getVitaminProfile(boolean externRefresh,
			String vitaminID, com.loopj.android.http.h resHandler) {

		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			// Mirrors getProfileB: online passes externRefresh through, offline shows the no_net
			// toast and forces the third flag to false. vitaminID is appended by concatenation, so
			// a null id yields /profile/b/vitamin/null.
			ApiClient.sendRequest("/profile/b/vitamin/" + vitaminID, null,
					externRefresh, true, resHandler);
		} else {
			ToastUtils.showToast(AppContext.getInstance().getResources()
					.getString(R.string.no_net));
			ApiClient.sendRequest("/profile/b/vitamin/" + vitaminID, null,
					false, true, resHandler);
		}
	}

	public static void getToken(com.loopj.android.http.h resHandler) {

		// Fetches a token with getPlain, which needs neither a body nor flags.
		ApiClient.getPlain("/resource/token", resHandler);
	}

	/**
	 * 根据手机获取验证码
	 */

	public static void requestIdCode(CRegisterInfo IdInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/auth/idcode", JsonUtils.toJson2(IdInfo),
				resHandler);

	}

	/**
	 * 查看电话问诊详情
	 * 
	 * @param orderId
	 * @param resHandler
	 */
	public static void getPhoneInquiryDetail(String orderId,
			com.loopj.android.http.h resHandler) {
		// Same shape as getAppointInquiryDetail and getOrderInfo: an id in the path, a null body,
		// and flags true and false.
		ApiClient.sendRequest(
				String.format("/order/phoneinquirydetail/%s", orderId), null,
				true, false, resHandler);
	}

	public static void postOrder(String url, SubmitOrder submitOrder,
			com.loopj.android.http.h resHandler) throws BusinessException {
		// As with the other postJson calls, the url is the caller's.
		ApiClient.postJson(url, JsonUtils.toJson2(submitOrder),
				resHandler);

	}

	/**
	 * 获取医院等级列表
	 * 
	 * @param handler
	 */
	public static void getHospitalLevels(com.loopj.android.http.h handler) {
		// Fixed false third flag with no connectivity check, as in getRegions and getOffices.
		ApiClient.sendRequest("/hospital/level/list", null, false, true,
				handler);
	}

	/**
	 * 重设密码
	 */
	public static void resetPassword(CRegisterInfo IdInfo,
			com.loopj.android.http.h resHandler) throws BusinessException {
		ApiClient.putJson("/c/auth/reset", JsonUtils.toJson2(IdInfo),
				resHandler);

	}

	/**
	 * 查看预约问诊详情
	 * 
	 * @param orderId
	 * @param resHandler
	 */
	public static void getAppointInquiryDetail(String orderId,
			com.loopj.android.http.h resHandler) {
		ApiClient.sendRequest(
				String.format("/order/appointinquerydetail/%s", orderId), null,
				true, false, resHandler);
	}

	/**
	 * 上传位置
	 * 
	 * @param resHandler
	 */

	public static void uploadLocation(com.loopj.android.http.h resHandler) {
		JSONObject json = new JSONObject();

		try {
			System.out.println("\u7ecf\u7eac\u5ea6\u5750\u6807"
					+ AppContext.getInstance().getPrefs().getLatLng());
			System.out.println("\u7ecf\u7eac\u5ea6\u5750\u6807"
					+ AppContext.getInstance().getPrefs().getLatLng());
			// latlng is read from the app prefs at call time, so the body carries whatever value
			// was last stored there; sct is always the string "3".
			json.put("latlng", AppContext.getInstance().getPrefs().getLatLng());
			json.put("sct", "3");
			ApiClient.putJson("/emergencycontact/location", json.toString(),
					resHandler);

		} catch (JSONException e) {

			// As in the other hand-built bodies, a failed put means putJson is never reached and
			// the handler never hears back.
			e.printStackTrace();
		}

	}

	/**
	 * 获取单个条目
	 */
	public static void getItem(String itemId, com.loopj.android.http.h resHandler) {
		JSONObject json = new JSONObject();
		try {
			// type is sent as the string "10", not a number, while the item id goes in the path.
			json.put("type", "10");
			ApiClient.sendRequest(String.format("/item/%s", itemId),
					json.toString(), true, false, resHandler);

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	/**
	 * 获取紧急联系人列表
	 */
	public static void getEmergencyContacts(com.loopj.android.http.h resHandler) {

		// Offline calls still go out, with the third flag false, and no toast is shown, unlike
		// getProfileB.
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/c/emergencycontact", null, true, true,
					resHandler);
		} else {
			ApiClient.sendRequest("/c/emergencycontact", null, false, true,
					resHandler);
		}

	}

	/***
	 * 获取最新检查建议
	 */
	public static void requestExamine(String orderId,
			com.loopj.android.http.h resHandler) {
		// The order id selects the record through the path; there is no body, and the flags are
		// true and false.
		ApiClient.sendRequest(String.format("/c/examine/request/%s", orderId),
				null, true, false, resHandler);
	}

	/**
	 * 获取最新的激励金额
	 * 
	 * @param resHandler
	 */
	public static void getActiveIncentives(com.loopj.android.http.h resHandler) {
		ApiClient.sendRequest("/c/incentive/active", null, true, false,
				resHandler);

	}

	/**
	 * 查看订单详情
	 */
	public static void getOrderInfo(String orderId,
			com.loopj.android.http.h resHandler) {
		ApiClient.sendRequest(String.format("/order/info/%s", orderId), null,
				true, false, resHandler);
	}

	/**
	 * 获取评论列表
	 * 
	 * @param doctorId
	 * @param resHandler
	 */
	public static void getComments(String doctorId,
			com.loopj.android.http.h resHandler) {
		// doctorId is appended by concatenation, and the third flag follows connectivity as in
		// getEmergencyContacts.
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/comment/" + doctorId, null, true, true,
					resHandler);
		} else {
			ApiClient.sendRequest("/comment/" + doctorId, null, false, true,
					resHandler);
		}
	}

	/***
	 * 根据用户Id获取用户收藏的医生id
	 * 
	 * @param userId
	 * @param resHandler
	 */
	public static void getFavorite(String userId,
			com.loopj.android.http.h resHandler) {
		// Same connectivity switch, with both branches sharing the path built from userId.
		if (NetUtil.isNetworkAvailable(AppContext.getInstance())) {
			ApiClient.sendRequest("/c/favorite/" + userId, null, true, true,
					resHandler);
		} else {
			ApiClient.sendRequest("/c/favorite/" + userId, null, false, true,
					resHandler);

		}
	}

	// 紧急联系人获取位置信息
	public static void setContactLocation(String userid,
			com.loopj.android.http.h resHandler) {
		JSONObject json = new JSONObject();

		try {
			// The key is location but its value is the userid argument, so for user u1 the body is
			// a single location field holding u1.
			json.put("location", userid);
			ApiClient.putJson("/c/emergencycontact/contact", json.toString(),
					resHandler);

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	/**
	 * 获取用户信息
	 * 
	 * @param fromUserId
	 * @param resHandler
	 */
	public static void getProfileC(String fromUserId,
			com.loopj.android.http.h resHandler) {
		// Formats fromUserId into the path and sends no body, with both flags true and no
		// connectivity check.
		ApiClient.sendRequest(String.format("/profile/c/%s", fromUserId), null,
				true, true, resHandler);
	}

}
