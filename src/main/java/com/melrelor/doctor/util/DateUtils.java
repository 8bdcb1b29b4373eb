/*
 * Static helpers that parse, format and label dates and times with SimpleDateFormat patterns, plus
 * builders for two time-picking dialogs. Each call creates its own SimpleDateFormat, so no
 * formatter is shared between calls. The picker dialogs seed their widgets with the current time
 * and hand the confirmed value to a TextCallback through the listener classes in this package; the
 * date-time dialog shares one Calendar between its date change listener and its confirm listener.
 * Several helpers have a lenient form that prints the stack trace and returns null, zero or the
 * input on failure, beside a form that lets the exception through.
 */
package com.melrelor.doctor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.widget.time.TimeWheelModel;
import com.melrelor.doctor.widget.time.WheelDatePicker;
import com.melrelor.patient.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
	public static final String TIME_FORMAT = "HH:mm:ss";
	/**
	 * CLOCK_FORMAT holds the same pattern as TIME_FORMAT, and DATE_TIME_UPPER_FORMAT the same as
	 * DATE_TIME_FORMAT.
	 */
	public static final String CLOCK_FORMAT = "HH:mm:ss";
	public static final String CHINESE_DATE_TIME_FORMAT = "yyyy年M月d日 HH:mm:ss";
	public static final String DATE_TIME_UPPER_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * hh is the 1 to 12 hour field in SimpleDateFormat, and in this pattern the date comes after
	 * the time.
	 */
	public static final String CHINESE_TIME_FORMAT = "hh:mm M月d日 yyyy";

	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);

	}

	/**
	 * Calendar.MONTH is zero-based, so one is added to give 1 to 12; a January date yields 0 + 1 =
	 * 1.
	 */
	public static int getMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.MONTH) + 1;

	}

	public static int getDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);

	}

	/**
	 * Returns the text before the first space; a string without a space comes back whole, and null
	 * input throws.
	 */
	public static String getDatePart(String date) {
		String[] dates = date.split(" ");
		return dates[0];
	}

	/**
	 * Keeps the date part and picks a period label from the time part: a time containing "12" gets
	 * 上午, one containing "18" gets 下午, anything else gets 晚上, so "... 18:00" becomes the date plus
	 * " 下午". The "12" test runs first. Input with no space yields an empty string.
	 */
	public static String formatPeriodTime(String date) {
		String tempDate = "";
		String[] dates = date.split(" ");
		if (dates != null && dates.length >= 2) {
			if (dates[1].contains("12"))
				tempDate = dates[0] + " 上午";
			else if (dates[1].contains("18"))
				tempDate = dates[0] + " 下午";
			else
				tempDate = dates[0] + " 晚上";
		}
		return tempDate;
	}

	public static String getCurrentDateTime() {
		return formatDateSafe(new Date(), DATE_TIME_FORMAT);
	}

	/**
	 * Parses sDate with the Date(String) constructor rather than with a pattern, then reformats it
	 * with format; any exception, from a string that constructor rejects or from a bad pattern,
	 * gives null.
	 */
	public static String formatDateFromString(String sDate, String format) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
			return simpleDateFormat.format(new Date(sDate));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// 格式化失败时返回原字符串
	public static String normalizeDateTime(String dateToString, String format) {
		String tempDate = dateToString;
		// On a parse failure date is null, formatDate then throws inside the try, and the catch
		// leaves tempDate as the untouched input.
		Date date = parseDateOrNull(dateToString, format);

		try {
			// The format argument only drives parsing; output always uses yyyy-MM-dd HH:mm, so an
			// input with seconds loses them.
			tempDate = formatDate(date, DATE_MINUTE_FORMAT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempDate;

	}

	private String formatRelativeTime(long timestamp, long now) {
		String tempDate = "";
		Calendar todayStart = Calendar.getInstance();
		todayStart.setTimeInMillis(now * 1000);
		todayStart.set(Calendar.HOUR_OF_DAY, 0);
		todayStart.set(Calendar.MINUTE, 0);
		todayStart.set(Calendar.SECOND, 0);
		long todayStartInSec = todayStart.getTimeInMillis() / 1000;
		// 是今天的消息
		if (timestamp >= todayStartInSec) {
			long dis = now - timestamp;
			if (dis <= 60) {
				tempDate = "1分钟前";
			} else if (dis > 60 && dis <= 3600) {
				long minutes = dis / 60;
				if (minutes <= 0) {
					minutes = 1;
				}
				tempDate = minutes + "分钟前";
			} else {
				SimpleDateFormat formatter = new SimpleDateFormat("今天 HH:mm");
				String s = formatter.format(new Date(timestamp * 1000));
				if (!TextUtils.isEmpty(s) && s.contains(" 0")) {
					s = s.replace(" 0", " ");
				}
				tempDate = s;
			}
		} else if (timestamp < todayStartInSec && timestamp > todayStartInSec - 86400) {// 是昨天的消息
			SimpleDateFormat formatter = new SimpleDateFormat("昨天 HH:mm");
			String s = formatter.format(new Date(timestamp * 1000));
			if (!TextUtils.isEmpty(s) && s.contains(" 0")) {
				s = s.replace(" 0", " ");
			}
			tempDate = s;
		} else if (timestamp < todayStartInSec - 86400 && timestamp > todayStartInSec - 86400 * 2) {// 是前天的消息
			SimpleDateFormat formatter = new SimpleDateFormat("前天 HH:mm");
			String s = formatter.format(new Date(timestamp * 1000));
			if (!TextUtils.isEmpty(s) && s.contains(" 0")) {
				s = s.replace(" 0", " ");
			}
			tempDate = s;
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String s = formatter.format(new Date(timestamp * 1000));
			if (!TextUtils.isEmpty(s) && s.contains(" 0")) {
				s = s.replace(" 0", " ");
			}
			tempDate = s;
		}
		return tempDate;
	}

	/**
	 * Seeds the wheel with the current date and time (month zero-based, as Calendar gives it) and
	 * on confirm passes the wheel's date string to listener; the cancel button has no listener and
	 * only closes the dialog.
	 */
	public static AlertDialog showTimePickerDialog(Activity activity, final TextCallback listener) {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View time_view = inflater.inflate(R.layout.timepicker, null);
		TimeWheelModel wheel_model = new TimeWheelModel(activity);
		WheelDatePicker timeWheel = new WheelDatePicker(time_view, 0);
		timeWheel.textSize = wheel_model.getTextSize();
		timeWheel.setDateTime(year, month, date, hour, minute);

        return new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(time_view)
                .setPositiveButton("确定", new TimeSelectConfirmListener(listener, timeWheel))
                .setNegativeButton("取消", null).show();
	}

	/**
	 * Types 1 and 5 show only the date picker; TimePickConfirmListener uses the same type to
	 * choose the output format and to decide whether past times are refused.
	 */
	public static AlertDialog showDateTimePickerDialog(Activity activity, final TextCallback listener, int type) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);

		// pickCal is shared: the DatePicker's change listener writes each new date into it, and
		// the confirm listener later overwrites its fields from both pickers.
		final Calendar pickCal = Calendar.getInstance(Locale.CHINA);
		final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		LayoutInflater inflater = LayoutInflater.from(activity);
		View dateTimeLayout = inflater.inflate(R.layout.layout_date_time, null);
		final DatePicker datePicker = dateTimeLayout.findViewById(R.id.DatePicker);
		final TimePicker timePicker = dateTimeLayout.findViewById(R.id.timePicker);

		if (type == 1 || type == 5) {// 只选择日期，隐藏时间选择
			timePicker.setVisibility(View.GONE);
		} else {
			timePicker.setVisibility(View.VISIBLE);
		}

		datePicker.init(pickCal.get(Calendar.YEAR), pickCal.get(Calendar.MONTH), pickCal.get(Calendar.DAY_OF_MONTH),
				new DatePickerChangeListener(pickCal));
		// Hour and minute are set after init so pickCal starts at now; its seconds and
		// milliseconds stay from its creation and carry into the result.
		pickCal.set(Calendar.HOUR_OF_DAY, hour);
		pickCal.set(Calendar.MINUTE, minute);

        return new AlertDialog.Builder(activity)
                .setTitle("时间选择")
                .setView(dateTimeLayout)
                .setPositiveButton("确定", new TimePickConfirmListener(pickCal, datePicker, timePicker, type, listener, dateFormat, dateTimeFormat))
                .setNegativeButton("取消", new EmptyDialogClickListener()).show();

	}

	private boolean isYearBefore(DatePicker dp, int year) {
        return dp.getYear() < year;
	}

	private static boolean isAfterDate(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		Calendar cal = Calendar.getInstance();
        int cYear = cal.get(Calendar.YEAR);
		int cMonth = cal.get(Calendar.MONTH);
		int cDate = cal.get(Calendar.DATE);
		return cYear >= year && cMonth >= monthOfYear && cDate > dayOfMonth;
	}

	// 按指定格式解析时间或日期，解析失败时返回null
	public static Date parseDateOrNull(String date, String format) {
		SimpleDateFormat sdfrmt = new SimpleDateFormat(format);
		Date dt = null;
		try {
			// Only ParseException is caught and turned into null; a null date string still throws
			// here, and an invalid pattern already throws in the constructor above.
			dt = sdfrmt.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dt;
	}

	/**
	 * Same parse as parseDateOrNull, but a ParseException reaches the caller.
	 */
	public static Date parseDate(String date, String format) throws ParseException {
		SimpleDateFormat sdfrmt = new SimpleDateFormat(format);
		return sdfrmt.parse(date);
	}

	/**
	 * Any exception, such as a null date or an invalid pattern, is printed and becomes a null
	 * result; formatDate below lets it through instead.
	 */
	public static String formatDateSafe(Date date, String format) {
		try {
			SimpleDateFormat sdfrmt = new SimpleDateFormat(format);
			return sdfrmt.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String formatDate(Date date, String format) {
		SimpleDateFormat sdfrmt = new SimpleDateFormat(format);
		return sdfrmt.format(date);

	}

	/**
	 * A date-time string in the given format, shown as yyyy-MM-dd HH:mm (see normalizeDateTime).
	 */
	public static String formatDate(String date, String format) {
		return normalizeDateTime(date, format);
	}

	/**
	 * Three outcomes: null or blank input gives the current time, a yyyy-MM-dd string gives its
	 * local midnight in epoch milliseconds, and an unparseable string leaves 0.
	 */
	public static long parseDateToMillis(String date) {
		long millis = 0L;

		if (date != null && date.trim().length() > 0) {
			SimpleDateFormat sdfrmt = new SimpleDateFormat(DATE_FORMAT);
			try {
				millis = sdfrmt.parse(date).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			millis = System.currentTimeMillis();
		}
		return millis;
	}

	/**
	 * Same three outcomes as parseDateToMillis, but the string must match yyyy-MM-dd HH:mm:ss; a
	 * date without the time part fails to parse and gives 0.
	 */
	public static long parseDateTimeToMillis(String date) {
		long millis = 0L;

		if (date != null && date.trim().length() > 0) {
			SimpleDateFormat sdfrmt = new SimpleDateFormat(DATE_TIME_FORMAT);
			try {
				millis = sdfrmt.parse(date).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			millis = System.currentTimeMillis();
		}
		return millis;
	}

	/**
	 * Labels an epoch-millisecond value against the start of the current local day: within that
	 * day it gives 今天, within the day before it gives 昨天, within the day before that it gives 前天,
	 * beyond the end of today it gives a future label, and older values are shown as yyyy-MM-dd.
	 */
	public static String formatDateLabel(Long date) {
		Calendar c = Calendar.getInstance();
		Calendar temp_c = Calendar.getInstance();
		temp_c.set(Calendar.YEAR, c.get(Calendar.YEAR));
		temp_c.set(Calendar.MONTH, c.get(Calendar.MONTH));
		temp_c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
		// Hour, minute and second are zeroed to move the current time back to the start of the
		// day.
		temp_c.set(Calendar.HOUR_OF_DAY, 0);
		temp_c.set(Calendar.MINUTE, 0);
		temp_c.set(Calendar.SECOND, 0);
		long start_time = temp_c.getTimeInMillis();

		// 24 * 60 * 60 * 1000 = 86,400,000 ms is one day, and twice that, 172,800,000, still fits
		// in int arithmetic.
		if (date >= start_time && date < start_time + 24 * 60 * 60 * 1000) {
			return "今天";
		} else if (date >= (start_time - 24 * 60 * 60 * 1000) && date < start_time) {
			return "昨天";
		} else if (date >= (start_time - 2 * 24 * 60 * 60 * 1000) && date < (start_time - 24 * 60 * 60 * 1000)) {
			return "前天";
		} else if (date > (start_time + 24 * 60 * 60 * 1000)) {
			return "将来某一天";
		} else {
			SimpleDateFormat sdfrmt = new SimpleDateFormat(DATE_FORMAT);
			return sdfrmt.format(new Date(date));
		}

	}
}
