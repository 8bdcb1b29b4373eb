/*
 * Handles callbacks from the XG push SDK. When a notification is shown, its custom content is read
 * as a SubmitDialPhone, and its type decides whether the shared updateIntent is broadcast to
 * refresh order or system messages. When a notification is clicked, the same type picks the "flag"
 * extra for ActivityOrderList. Registration, unregistration, tag and text-message results are
 * turned into log text.
 */
package com.melrelor.doctor.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.entity.XGNotification;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * (推送receiver)
 */
public class MessageReceiver extends XGPushBaseReceiver {
	/**
	 * This one intent is reused by every show callback. Its action is reset per case, but extras
	 * put by earlier calls stay on it.
	 */
	private Intent updateIntent = new Intent("com.melrelor.activity.UPDATE_MSG_ACTION");

	public static final String TAG = "TPushReceiver";

	private void logMessage(Context context, String data) {

	}

	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
		if (context == null || notifiShowedRlt == null) {
			return;
		}
		
		XGNotification notific = new XGNotification();
		notific.setMsg_id(notifiShowedRlt.getMsgId());
		notific.setTitle(notifiShowedRlt.getTitle());
		notific.setContent(notifiShowedRlt.getContent());
		
		notific.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
		notific.setActivity(notifiShowedRlt.getActivity());
		// The update time is the local time at which the show callback runs, formatted to the
		// second.
		SimpleDateFormat simplDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		notific.setUpdate_time(simplDate.format(Calendar.getInstance().getTime()));
		
		String jsonValue = notifiShowedRlt.getCustomContent();
		try {
			// fromJson2 reports bad content with BusinessException, which is caught below. A null
			// result stops processing before any broadcast.
			SubmitDialPhone submitDial = JsonUtils.fromJson2(jsonValue, SubmitDialPhone.class);
			if (submitDial == null) {
				return;
			}
			
			submitDial.setTitle(notifiShowedRlt.getTitle());
			submitDial.setContent(notifiShowedRlt.getContent());
			
			// Types 2, 2101 and 3101 send UPDATE_MSG_ACTION, and types 4 and 5 send
			// NOTIFY_SYSTEM_MSG. Any other type sends nothing.
			switch (submitDial.getType()) {
			case 2:
			case 2101:
			case 3101:
				// the shared intent may still carry the system message action
				updateIntent.setAction("com.melrelor.activity.UPDATE_MSG_ACTION");
				// The order id goes under "flag_notify_msg" and the record id under "record_id",
				// and fromWhere is fixed at -1.
				updateIntent.putExtra("flag_notify_msg", submitDial.getOrder_id());
				updateIntent.putExtra("record_id", submitDial.getRecord_id());
				updateIntent.putExtra("fromWhere", -1);
				context.sendBroadcast(updateIntent);
				break;
			case 4:
			case 5:
				updateIntent.setAction("com.melrelor.patient.NOTIFY_SYSTEM_MSG");
				// The extra key equals the action string and carries the order id.
				updateIntent.putExtra("com.melrelor.patient.NOTIFY_SYSTEM_MSG", submitDial.getOrder_id());
				context.sendBroadcast(updateIntent);
			default:
				break;
			}
		}catch(BusinessException e) {
			e.printStackTrace();
		}

	}

	// 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (message.getActionType() == 0) {
			// 通知在通知栏被点击啦。。。。。
			// APP自己处理点击的相关动作
			text = "通知被打开 :" + message.toString();
			Gson gson = new Gson();
			SubmitDialPhone dial = null;
			// A parse failure is only printed, which leaves dial null.
			try {
				dial = gson.fromJson(message.getCustomContent(), SubmitDialPhone.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
			Intent notificationIntent ;
			// A null dial maps to -1, which falls to default, so no screen opens. Each case starts
			// ActivityOrderList with a tab flag, e.g. type 4102 gives flag 4 and type 6101 gives
			// flag 5.
			switch (dial == null ? -1 : dial.getType()) {
			case 3101:
				notificationIntent = new Intent(context, ActivityOrderList.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an
				// activity.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.putExtra("flag", 10);
				context.startActivity(notificationIntent);
				break;
			case 2101:
				notificationIntent = new Intent(context, ActivityOrderList.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.putExtra("flag", 1);
				context.startActivity(notificationIntent);
				break;
			case 4101:
			case 4102:
			case 4103:
			case 4104:
				notificationIntent = new Intent(context, ActivityOrderList.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.putExtra("flag", 4);
				context.startActivity(notificationIntent);
				break;
			case 7101:
			case 7102:
				notificationIntent = new Intent(context, ActivityOrderList.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.putExtra("flag", 7);
				context.startActivity(notificationIntent);
				break;
			case 6101:
			case 6102:
			case 6103:
				notificationIntent = new Intent(context, ActivityOrderList.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.putExtra("flag", 5);
				context.startActivity(notificationIntent);
				break;
			default:
				break;
			}

		} else if (message.getActionType() == 2) {
			// 通知被清除啦。。。。
			text = "通知被清除 :" + message.toString();
		}
		// Any action type other than 0 or 2 leaves text empty, so an empty line is logged.
		Log.d(TAG, text);
		logMessage(context, text);
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// Error code 0 means success. Any other code is appended to the failure text.
		if (errorCode == 0) {
			text = message + "注册成功";
			// 在这里拿token
			String token = message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d(TAG, text);
		logMessage(context, text);
	}

	// 反注册
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		// As with registration, 0 means success and any other code is appended.
		if (errorCode == 0) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d(TAG, text);
		logMessage(context, text);
	}

	// 设置标签
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		// The tag name is quoted in the log text, and a failure adds the error code.
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Log.d(TAG, text);
		logMessage(context, text);
	}

	// 删除标签
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Log.d(TAG, text);
		logMessage(context, text);
	}

	// 消息接收
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// 获取自定义key-value
		String text = "收到消息:" + message.toString();
		String customContent = message.getCustomContent();
		// Null or empty custom content skips parsing. Otherwise a "key" field that is present and
		// not JSON null is logged, and malformed JSON only prints a stack trace.
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d(TAG, "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d(TAG, text);
		logMessage(context, text);
	}
}
