/*
 * Holds a user's id, password, name and a stored date, loaded from the private user_info
 * SharedPreferences in the constructor and written back by save. The yyyy-MM-dd date string is
 * parsed into a Calendar, setDate updates both the Calendar and the string, and clear wipes the
 * fields and the preferences. The getTimeInt overloads count days relative to the stored date, and
 * the static getTime methods turn the day count from the shared AppContext.pregnantInfo instance
 * into weeks and leftover days.
 */
package com.melrelor.doctor.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrelor.doctor.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Pregnant {

	public static final String parthword = "parthword";
	public static final String birthDay = "birth_day";
	public static final String userName = "user_name";
	public static final String userInfo = "user_info";
	public static final String dateFormat = "yyyy-MM-dd";
	public static final String userID = "userId";
	
	/**
	 * Starts at the current time and is replaced only when birth_day parses or setDate runs, so
	 * with no stored date the day counts are measured from now.
	 */
	private Calendar calendar = Calendar.getInstance();
	
	private SharedPreferences mPreferences;

	public String uid;
	public String pwd;
	public String name;
	public String birth;
	private Context context;
	/**
	 * Formats and parses the yyyy-MM-dd text kept under birth_day, using the device's default
	 * locale.
	 */
	public SimpleDateFormat sdf = new SimpleDateFormat(dateFormat,Locale.getDefault());
	
	
	

	/**
	 * Wraps the two epoch-millisecond values in Calendars and delegates to the Calendar overload.
	 */
	public static int[] getTime(long b, long e) {
		Calendar begin = Calendar.getInstance();
		begin.setTimeInMillis(b);
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(e);
		return getTime(begin, end);
	}
	
	public static int[] getTime(Calendar b, Calendar e) {
		// Reads AppContext.pregnantInfo, so that static must be non-null before either getTime
		// overload runs; a day count of 45 gives {6, 3} and 280 gives {40, 0}.
		int day = AppContext.pregnantInfo.getTimeInt(b, e);
		// weeks and remaining days
		return new int[] {  day / 7, day % 7 };
	}

	public Pregnant(Context context) {
		this.context = context;
		// Any of the four keys that is missing yields null for its field.
		mPreferences = context.getSharedPreferences(userInfo,
				Context.MODE_PRIVATE);
		this.uid = mPreferences.getString(userID, null);
		this.pwd = mPreferences.getString(parthword, null);
		this.name = mPreferences.getString(userName, null);
		this.birth = mPreferences.getString(birthDay, null);
		 if(birth!=null){
			try {
				// A parse failure is only printed, leaving calendar at the construction time.
				Date date = sdf.parse(birth);
				System.out.println("---------->>" + date);
				if (date != null)
					calendar.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		 }

		 
		 
	}

	public void clear() {
		this.name = null;
		this.uid = null;
		this.pwd = null;
		this.birth = null;
		// Resets the date to now so later day counts don't use the cleared date; ed.clear then
		// removes every key in user_info, not only the four this class writes, and commit writes
		// synchronously.
		this.calendar.setTimeInMillis(System.currentTimeMillis());
		SharedPreferences.Editor ed = mPreferences.edit();
		ed.clear();
		ed.commit();
	}
 
	/**
	 * The stored date: the one parsed from birth_day or set by setDate.
	 */
	public Calendar getCalendar() {
		return this.calendar;
	}

	public int getTimeInt() {
		Calendar utcCalendar = Calendar.getInstance();
		return getTimeInt(calendar, utcCalendar);
	}

	public int getTimeInt(Calendar utcCalendar) {
		return getTimeInt(calendar, utcCalendar);
	}

	/**
	 * With e equal to b, begin is 280 days earlier and the result is 280; with e 100 days before b
	 * it is 180; with e 280 or more days before b the count is 0 or below and becomes 1. The int
	 * product 280*24*3600 fits in an int before the 1000L factor widens it to long.
	 */
	public int getTimeInt(Calendar b, Calendar e) {
		// days elapsed since 280 days before the due date, clamped to 1..280
		long begin = b.getTimeInMillis() - 280 * 24 * 3600 * 1000L;
		int time = (int) ((e.getTimeInMillis() - begin) / 86400000L);
		if (time <= 0) {
			time = 1;
		}
		if (time < 280) {
			return time;
		}
		return 280;
	}

	public String getTimeStr() {
		Calendar utcCalendar = Calendar.getInstance();
		return getTimeStr(calendar, utcCalendar);
	}

	public String getTimeStr(Calendar end) {
		return getTimeStr(calendar, end);
	}

	public String getTimeStr(Calendar begin, Calendar end) {
		return "shijian";
	}

	public void save() {
		SharedPreferences.Editor editor = mPreferences.edit();
		// The literal keys match the birthDay, userName, userID and parthword constants the
		// constructor reads, so renaming a constant means changing the matching literal too.
		editor.putString("birth_day", birth);
		editor.putString("user_name", name);
		editor.putString("userId", uid);
		editor.putString("parthword", pwd);
		editor.commit();
	}

	public void setDate(int year, int monsth, int day) {
		// The month argument is zero-based, as Calendar.set expects, and the time of day is left
		// unchanged; birth is reformatted from the Calendar but reaches the preferences only when
		// save is called.
		calendar.set(year, monsth, day);
		birth = sdf.format(calendar.getTime());
		System.out.println("-----预产日期---->>>" + birth);
	}
}
