/*
 * Builds and launches the app's screen Intents from any Context. Each method either fills an
 * Intent with the extras its target screen reads and starts it, or hands off to a static starter
 * on the target activity class. Only the doctor detail screen is started for a result; every other
 * screen is started without one. Extra keys are plain string literals, so they must match what
 * each receiving activity looks up.
 */
package com.melrelor.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.ActivityNet;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.ActivityPhone;
import com.melrelor.doctor.ui.DocDetailActivity;
import com.melrelor.doctor.ui.appointcare.AppointCareActivity;
import com.melrelor.doctor.ui.appointequipment.ActivityAppointmentEquitment;
import com.melrelor.doctor.ui.appointmentplus.ActivityAppointmentPlus;
import com.melrelor.doctor.ui.healthfiles.HealthFilesListActivity;

public class IntentNavigator {
	
	/**
	 * whereFrom goes in as an int[] extra, and a call with no trailing ints still stores an empty
	 * array, not null. Request code 0 sends the detail screen's result back to this activity's
	 * onActivityResult.
	 */
	public static void startDocDetailActivity(Activity activity, String doctorId, boolean isAttention, int... whereFrom) {
		Intent intent = new Intent(activity, DocDetailActivity.class);
		intent.putExtra("flag_doctor_id", doctorId);
		intent.putExtra("flag_is_attention", isAttention);
		intent.putExtra("whereFrom", whereFrom);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * Login passes flag_login_register 1: the login form, from which sign-up is one tap away.
	 */
	public static void startLoginActivity(Context activity) {
		Intent intent = new Intent(activity, ActivityAcount.class);
		intent.putExtra("flag_login_register", 1);
		// This second extra, 2, is the only difference from startRegisterActivity;
		// startForgetPasswordActivity sends 2 and 3 instead.
		intent.putExtra("flag_register_or_forget", 2);
		activity.startActivity(intent);
	}

	public static void startOrderListActivity(Context activity, int flag) {
		Intent intent = new Intent(activity, ActivityOrderList.class);
		intent.putExtra("flag", flag);
		activity.startActivity(intent);
	}

	public static void startDialPhoneActivity(Context activity, int dialFlag,
			int orderFlag) {
		// ActivityDialPhone.start chooses the extras itself, not this class.
		ActivityDialPhone.start(activity, dialFlag, orderFlag);
	}

	public static void startNetPaymentActivity(Context activity,
			GenerateOrderInfo orderInfo, PayInfo payInfo) {
		Intent intent = new Intent(activity, ActivityNet.class);
		// Both payment starters put the two objects under the same keys, orderInfo and payInfo;
		// only the target screen differs.
		intent.putExtra("orderInfo", orderInfo);
		intent.putExtra("payInfo", payInfo);
		activity.startActivity(intent);
	}

	public static void startDialPhoneForOrder(Context activity, String orderId) {
		// Opens the same dial screen with a fixed dialFlag of 1 and an order id, without going
		// through ActivityDialPhone.start.
		Intent intent = new Intent(activity, ActivityDialPhone.class);
		intent.putExtra("order_id", orderId);
		intent.putExtra("dialFlag", 1);
		activity.startActivity(intent);
	}

	public static void startRegisterActivity(Context activity) {
		Intent intent = new Intent(activity, ActivityAcount.class);
		// Sets flag_login_register to 1 but adds no flag_register_or_forget, so the receiving
		// screen finds that key absent.
		intent.putExtra("flag_login_register", 1);
		activity.startActivity(intent);
	}

	public static void startAppointmentPlusActivity(Context activity, int flag) {
		ActivityAppointmentPlus.start(activity, flag);
	}

	public static void startPhonePaymentActivity(Context activity,
			GenerateOrderInfo orderInfo, PayInfo payInfo) {
		Intent intent = new Intent(activity, ActivityPhone.class);
		intent.putExtra("orderInfo", orderInfo);
		intent.putExtra("payInfo", payInfo);
		activity.startActivity(intent);
	}

	public static void startForgetPasswordActivity(Context activity) {
		Intent intent = new Intent(activity, ActivityAcount.class);
		intent.putExtra("flag_login_register", 2);
		intent.putExtra("flag_register_or_forget", 3);
		activity.startActivity(intent);
	}

	public static void startAppointEquipmentActivity(Context activity, int flag) {
		Intent intent = new Intent(activity, ActivityAppointmentEquitment.class);
		intent.putExtra("appoint_equip_flag", flag);
		activity.startActivity(intent);
	}

	public static void startDoctorActivity(Context activity) {
		activity.startActivity(new Intent(activity, ActivityDoctor.class));
	}

	public static void startAppointEquipmentByFlag(Context activity, int flag) {
		// Goes through start3, unlike startAppointEquipmentActivity, which puts the flag under
		// appoint_equip_flag directly.
		ActivityAppointmentEquitment.start3(activity, flag);
	}

	public static void startDoctorActivityFromOrder(Context activity) {
		Intent intentdoc = new Intent(activity, ActivityDoctor.class);
		// Marks this launch with where set to 11; startDoctorActivity opens the same screen with
		// no extras.
		intentdoc.putExtra("where", 11);
		activity.startActivity(intentdoc);
	}

	public static void startAppointCareActivity(Context activity, int flag) {
		AppointCareActivity.start2(activity, flag);
	}

	public static void startHealthFilesListActivity(Context activity) {
		activity.startActivity(new Intent(activity, HealthFilesListActivity.class));
	}
}
