/*
 * Persists app settings and session values in one private SharedPreferences file named
 * melrelor_data, reached through a lazily created singleton. Each setter opens an editor, writes
 * one key and commits synchronously. Each getter reads its key with a default of null, 0 or false,
 * and the token, ukey and phone getters also turn blank values into null. The alias methods at the
 * end map other caller names onto the same keys, and the message count comes from
 * NotificationService rather than the file.
 */
package com.melrelor.doctor.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.service.NotificationService;

public class AppPreferences {

	private static AppPreferences instance = null;
	/**
	 * This is static and set once, so every caller shares the same preferences object.
	 */
	private static SharedPreferences prefs = null;
	private static final String PREFS_NAME = "melrelor_data";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private final static String KEY_PHONE = "flag_phone";
	private static final String KEY_UKEY = "c_ukey";
	private final static String KEY_FIRST_PHONE_TIME = "flag_time_first_phone";
	private final static String KEY_PHONE_COUNT = "flag_phone_count";
	private final static String KEY_APPOINT_PLUS_FLAG = "flag_appoint_plus_flag";
	private final static String KEY_APPOINT_PLUS_YY_TIME = "flag_appoint_plus_yy_time";
	private final static String KEY_ORDER_MSG_COUNT = "flag_order_msg_count";
	private final static String KEY_JING_WEI_DU = "flag_jing_wei_du";
	private final static String KEY_USER_PORTRAIT = "flag_user_portrait";
	private final static String KEY_LOCATED_CITY = "flag_located_city";
	private final static String KEY_LOGIN_FIRST = "key_login_first";

	private AppPreferences(Context context) {
		if (prefs == null)
			prefs = AppContext.getInstance().getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE);
	}

	/**
	 * The method is synchronized so that two threads calling it first at the same moment still get
	 * a single instance.
	 */
	public synchronized static AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context);
		}
		return instance;
	}

	public void clearAll() {
		// Removes every key in melrelor_data, including the token, phone, ukey and location.
		prefs.edit().clear().commit();
	}

	/**
	 * 预约加号标记
	 * 
	 * @param flag
	 */
	public void setAppointPlusFlag(int flag) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(KEY_APPOINT_PLUS_FLAG, flag);
		// commit writes the change before returning, so the value is stored by the time this
		// method ends.
		editor.commit();
	}

	/**
	 * 首次拨打电话时间
	 * 
	 * @param time
	 */
	public void setFirstPhoneTime(long time) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(KEY_FIRST_PHONE_TIME, time);
		editor.commit();
	}

	public void setAccessToken(String token) {

		// A null token is skipped and the stored one is kept. An empty string is stored, and it
		// later reads back as null.
		if (token != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(KEY_ACCESS_TOKEN, token);
			editor.commit();
		}

	}

	public void setLoginFirst(boolean isFirst) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(KEY_LOGIN_FIRST, isFirst);
		editor.commit();
	}

	public String getAccessToken() {
		String token = prefs.getString(KEY_ACCESS_TOKEN, null);

		// Missing and whitespace-only values both return null; for example, "  " trims to length
		// 0. Any other value is returned untrimmed.
		if (token == null) {
			return null;
		} else if (token.trim().length() > 0) {
			return token;
		} else {

			return null;

		}

	}

	/**
	 * 拨打电话次数
	 * 
	 * @param count
	 */
	public void setPhoneCount(long count) {

		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(KEY_PHONE_COUNT, count);
		editor.commit();

	}

	public void setUkey(String c_ukey) {

		// Same rule as setAccessToken: a null value leaves the stored key in place.
		if (c_ukey != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(KEY_UKEY, c_ukey);
			editor.commit();
		}

	}

	public String getUkey() {
		String message = prefs.getString(KEY_UKEY, null);

		// Blank values return null, following the same rule as getAccessToken.
		if (message == null) {
			return null;
		} else if (message.trim().length() > 0) {
			return message;
		} else {
			return null;
		}
	}

	public void setPhone(String phone) {
		// Same rule as setAccessToken: a null phone leaves the stored number in place.
		if (phone != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(KEY_PHONE, phone);
			editor.commit();
		}

	}

	public String getPhone() {
		String message = prefs.getString(KEY_PHONE, null);

		if (message == null) {
			return null;
		} else if (message.trim().length() > 0) {
			return message;
		} else {
			return null;
		}

	}

	/**
	 * 预约时间
	 * 
	 * @param time
	 */
	public void setAppointPlusYyTime(String time) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY_APPOINT_PLUS_YY_TIME, time);
		editor.commit();
	}

	public long getFirstPhoneTime() {

		// A result of 0 means no first-call time has been saved.
		return prefs.getLong(KEY_FIRST_PHONE_TIME, 0);

	}

	/**
	 * 存储 经纬度信息
	 * 
	 * @param jwd
	 */
	public void setJingWeiDu(String jwd) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY_JING_WEI_DU, jwd);
		editor.commit();
	}

	public long getPhoneCount() {

		// The count reads 0 until setPhoneCount stores one.
		return prefs.getLong(KEY_PHONE_COUNT, 0);

	}

	/**
	 * 存储用户头像
	 * 
	 * @param up
	 */
	public void setUserPortrait(String up) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY_USER_PORTRAIT, up);
		editor.commit();
	}

	/**
	 * 预约加号标记
	 */
	public int getAppointPlusFlag() {
		// Returns 0 when no flag was ever stored.
		return prefs.getInt(KEY_APPOINT_PLUS_FLAG, 0);

	}

	public void setLocatedCity(String lc) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY_LOCATED_CITY, lc);
		editor.commit();
	}

	/**
	 * 预约时间
	 */
	public String getAppointPlusYyTime() {
		// Unlike the token getters, a blank stored value is returned as it is rather than turned
		// into null.
		return prefs.getString(KEY_APPOINT_PLUS_YY_TIME, null);
	}

	/**
	 * 获取消息数量
	 * 
	 */
	public int getMsgCount() {
		// This value is not read from the preferences file; the count comes live from the
		// NotificationService singleton.
		return NotificationService.getInstance(AppContext.getInstance()).getMsgCount();
	}

	/**
	 * 获取 经纬度信息
	 */
	public String getJingWeiDu() {
		return prefs.getString(KEY_JING_WEI_DU, null);
	}

	/**
	 * 获取用户头像
	 */
	public String getUserPortrait() {
		return prefs.getString(KEY_USER_PORTRAIT, null);
	}

	/**
	 * 获取定位城市
	 */
	public String getLocatedCity() {
		return prefs.getString(KEY_LOCATED_CITY, null);
	}

	public boolean isLoginFirst() {
		// Returns false until setLoginFirst stores a value.
		return prefs.getBoolean(KEY_LOGIN_FIRST, false);
	}

	// The members below are the other names callers use, each mapped onto one existing key.

	public void setToken(String token) {
		// Behaves the same as setAccessToken, so passing null keeps the old token.
		setAccessToken(token);
	}

	/**
	 * Unlike setAccessToken, null clears the stored token (forced logout).
	 */
	public void setUserToken(String token) {
		// Trace: null becomes "", which is stored. getAccessToken then trims it to length 0 and
		// returns null.
		setAccessToken(token == null ? "" : token);
	}

	public void setLoginName(String phone) {
		// setLoginName and setAccount both write the same phone key, so whichever is called last
		// wins.
		setPhone(phone);
	}

	public void setAccount(String phone) {
		setPhone(phone);
	}

	/**
	 * The account's phone number, used as the user's name.
	 */
	public String getUserName() {
		return getPhone();
	}

	public void setPortrait(String up) {
		setUserPortrait(up);
	}

	/**
	 * The user's key (c_ukey) serves as the user id.
	 */
	public String getUserId() {
		return getUkey();
	}

	public void setUserId(String userId) {
		// Goes through setUkey, so a null id keeps the old key.
		setUkey(userId);
	}

	public String getUserKey() {
		// getUserId, getUserKey and getPushTag all return the same stored ukey.
		return getUkey();
	}

	/**
	 * Push is registered under the user's key.
	 */
	public String getPushTag() {
		return getUkey();
	}

	/**
	 * Stored as "lat,lng" under flag_jing_wei_du.
	 */
	public void saveLatLng(String latlng) {
		setJingWeiDu(latlng);
	}

	/**
	 * getLatLng, getLatlng and getLocation all return the same stored string, or null if none is
	 * stored.
	 */
	public String getLatLng() {
		return getJingWeiDu();
	}

	public String getLatlng() {
		return getJingWeiDu();
	}

	public String getLocation() {
		return getJingWeiDu();
	}

	public void saveLocatedCity(String lc) {
		setLocatedCity(lc);
	}

	public int getMsgCount2() {
		// Returns the same value as getMsgCount, read from NotificationService.
		return getMsgCount();
	}
}
