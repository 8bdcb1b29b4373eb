/*
 * Static helpers with no shared state, covering string formatting and masking, input checks by
 * regular expression, hex and byte-order conversion, MD5 hashing, distance calculation and a
 * numeric picker dialog. Most checks match the whole input and throw NullPointerException on null,
 * though some, such as isUrl, isValidAmount, bytesToHex and hexToBytes, test for null first.
 * getDistanceText reads the stored location from AppContext preferences and passes it through
 * calcDistance and formatDistance, and formatDistance in turn relies on formatNumber.
 * showPickerDialog attaches PickerConfirmListener and CancelClickListener to a dialog built from
 * three NumberPickers. The members at the end only forward to earlier methods under other names.
 */
package com.melrelor.doctor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.event.ValueListener;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorMessageUtil {

	/**
	 * @Title: formatPhoneNumber
	 * @Description: 格式化电话号码，去掉空格后按3-4-4位分隔
	 * @param phoneNumber
	 * @return String
	 */
	public static String formatPhoneNumber(String phoneNumber) {
		// Spaces are removed before measuring, so a grouped number is regrouped the same way; only
		// 11 or more characters are split, and everything from index 7 on stays in the last group,
		// e.g. "13800138000" becomes "138 0013 8000".
		String p = phoneNumber.replace(" ", "");
		int length = p.length();
		if (length >= 11) {
			p = p.substring(0, 3) + " " + p.substring(3, 7) + " "
					+ p.substring(7);
		}
		return p;
	}

	private static byte hexCharToNibble(char ch) {
		// Returns the character's position in the uppercase digit string, so 'A' gives 10; any
		// other character, lowercase included, yields -1, which is why hexToBytes uppercases its
		// input first.
		return (byte) "0123456789ABCDEF".indexOf(ch);
	}

	public static double calcDistance(double longitude1, double latitude1,
			double longitude2, double latitude2) {
		// Haversine formula: the latitudes are converted to radians, l is their difference and p
		// the longitude difference, and 2·asin(sqrt(...)) gives the central angle between the
		// points.
		double radLatitude1 = latitude1 * Math.PI / 180;
		double radLatitude2 = latitude2 * Math.PI / 180;
		double l = radLatitude1 - radLatitude2;
		double p = longitude1 * Math.PI / 180 - longitude2 * Math.PI / 180;
		double distance = 2 * Math.asin(Math.sqrt(Math.pow(
				Math.sin(l / 2), 2)
				+ Math.cos(radLatitude1)
				* Math.cos(radLatitude2)
				* Math.pow(Math.sin(p / 2), 2)));
		// Scaling the angle by 6378137.0 gives metres, so one degree of longitude on the equator
		// comes out near 111319.5.
		distance = distance * 6378137.0;
		return distance;
	}

	public static int swapIntBytes(int value) {
		return (((value) & 0xff) << 24) | (((value >> 8) & 0xff) << 16)
				| (((value >> 16) & 0xff) << 8) | (((value >> 24) & 0xff));
	}

	public static AlertDialog showPickerDialog(int code, String title,
			Activity activity, ValueListener listener) {
		LayoutInflater factory = LayoutInflater.from(activity);
		// Inflated with a null parent, so the root's XML layout params are not applied; the layout
		// must contain np_1, np_2 and np_3.
		LinearLayout layout = (LinearLayout) factory.inflate(
				R.layout.layout_picker, null);
		NumberPicker np1 = (NumberPicker) layout.findViewById(R.id.np_1);
		NumberPicker np2 = (NumberPicker) layout.findViewById(R.id.np_2);
		NumberPicker np3 = (NumberPicker) layout.findViewById(R.id.np_3);
		// The ranges 0–2, 0–9 and 0–9 let the pickers spell 000 to 299, which
		// PickerConfirmListener reads as one three-digit number.
		np1.setMinValue(0);
		np1.setMaxValue(2);
		np2.setMinValue(0);
		np2.setMaxValue(9);
		np3.setMinValue(0);
		np3.setMaxValue(9);
		// show() runs before returning, so the caller gets a dialog that is already visible; code
		// is handed back to listener along with the value.
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(title)
				.setView(layout)
				.setPositiveButton(
						"确定",
						new PickerConfirmListener(np1, np2, np3, activity,
								listener, code))
				.setNegativeButton("取消",
						new CancelClickListener()).show();
		return dialog;
	}

	public static SpannableStringBuilder highlightFrom(String text, int start,
			int color) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
		// The span runs from start to the end of text; with SPAN_EXCLUSIVE_INCLUSIVE, text
		// inserted later at the end also takes the colour, but text inserted at start does not.
		builder.setSpan(foregroundSpan, start, text.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}

	public static SpannableStringBuilder highlightRange(String text, int start,
			int end, int color) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
		// Colours only the characters from start up to but not including end.
		builder.setSpan(foregroundSpan, start, end,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}

	public static File getDataDir() {
		// Creates ytx/data under external storage on first use; the result of mkdirs is not
		// checked, so the returned File may not exist if creation fails.
		File sdDir = new File(Environment.getExternalStorageDirectory()
				+ "/ytx/data");
		if (!sdDir.exists()) {
			sdDir.mkdirs();
		}
		return sdDir;
	}

	public static String formatDistance(double distance) {
		// Values above 1000 are shown in kilometres, e.g. 1534.2 becomes "1.53公里"; exactly 1000
		// stays in metres, with the default locale's digit grouping.
		if (distance > 1000) {
			distance = distance / 1000;
			return ErrorMessageUtil.formatNumber(distance, 2) + "公里";
		} else {
			return ErrorMessageUtil.formatNumber(distance, 2) + "米";
		}
	}

	/**
	 * 数字格式化成string，最多保留指定位数的小数
	 * 
	 * @param value
	 * @param decimalDigits
	 * @return
	 */
	public static String formatNumber(double value, int decimalDigits) {
		// 格式化number String字符
		NumberFormat fmt = NumberFormat.getInstance();
		// The cast relies on NumberFormat.getInstance() returning a DecimalFormat for the default
		// locale, which also sets the grouping and decimal separators.
		DecimalFormat df = (DecimalFormat) fmt;
		// 设置最大小数位
		df.setMaximumFractionDigits(decimalDigits);
		// Only the maximum is set, so trailing zeros are dropped: 2.5 with two digits gives "2.5"
		// and 3.14159 gives "3.14".
		return df.format(value);
	}

	public static String formatMonthDay(long time) {
		Date date = new Date(time);
		// Uses the default time zone; SimpleDateFormat is not thread-safe, so creating one per
		// call keeps concurrent callers apart.
		return new SimpleDateFormat("MM月dd日").format(date);
	}

	public static String getCharAt(String str, int _index) {
		int length = str.length();
		if (length == 1) {
			return str;
		}
		// The bounds simplify to _index - 1 and _index, so _index is 1-based: getCharAt("abc", 2)
		// returns "b"; a one-character string is returned whatever _index is.
		return str.substring(length - (length - _index + 1), length
				- (length - _index));
	}

	public static String getDistanceText(String longitude, String latitude) {
		// The inputs are integer degrees scaled by one million, e.g. "116397128" becomes
		// 116.397128.
		double fwd = Double.parseDouble(longitude) / 1000000;
		double fwd2 = Double.parseDouble(latitude) / 1000000;
		String l = AppContext.getInstance().getPrefs().getLocation();
		String[] locations = null;
		double longitude_self = 0;
		double latitude_self = 0;
		// The stored location is read as "latitude,longitude": index 0 is the latitude and index 1
		// the longitude; a value that does not parse as a float throws NumberFormatException.
		if (l != null && ((locations = l.split(",")) != null
				&& locations.length >= 2)) {
			longitude_self = Float.parseFloat(locations[1]);
			latitude_self = Float.parseFloat(locations[0]);
		}

		// Both values stay 0 when nothing is stored, so only positive values on both axes count as
		// a known position; otherwise "未知" is returned.
		if (longitude_self > 0 && latitude_self > 0) {
			double d = ErrorMessageUtil.calcDistance(longitude_self,
					latitude_self, fwd, fwd2);
			return ErrorMessageUtil.formatDistance(d);
		} else {
			return "未知";
		}
	}

	private static String toHexString(MessageDigest digest) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : digest.digest()) {
			// digest() completes the hash, so every update must come before this call; each byte
			// is written high nibble first, so 0x0A becomes "0a" with its leading zero kept.
			hexString.append(Integer.toHexString((b >> 4) & 0xf));
			hexString.append(Integer.toHexString(0xf & b));
		}
		return hexString.toString();
	}

	/**
	 * 
	 * @Title: bytesToHex
	 * @Description: byte[]数据转为hex字符串
	 * @param b
	 *            // 缓冲区
	 * @param size
	 *            // 缓冲区大小
	 * @return String // 转换后的结果
	 */
	public static String bytesToHex(byte[] b, int size) {
		String result = null;
		StringBuilder sb = new StringBuilder("");// 定义结果字符串
		if (b != null && b.length > 0) {
			// Only the first min(size, b.length) bytes are converted; a null or empty array
			// returns null, while a size of 0 or less returns "".
			int length = (size < b.length ? size : b.length);
			for (int i = 0; i < length; i++) {
				// Masking with 0xFF maps a negative byte to 0–255, so (byte)-1 gives "ff"; values
				// under 16 get a leading '0'.
				String hex = Integer.toHexString(b[i] & 0xFF);// 取整数的16进制表示
				if (hex.length() < 2) { // 不足两位，前边补0
					sb.append(0);
				}
				sb.append(hex);
			}
			result = sb.toString();// 设置结果

		}
		return result;
	}

	public static short swapShortBytes(short value) {
		return (short) (((value & 0xff) << 8) | ((value >> 8) & 0xff));
	}

	public static byte[] hexToBytes(String hexString) {
		byte[] bytes = null;
		// Null or empty input returns null; integer division halves the length, so an odd trailing
		// character is ignored, e.g. "abc" gives the single byte 0xAB.
		if (hexString != null && !"".equals(hexString)) {
			hexString = hexString.toUpperCase();
			int length = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				// Each pair forms one byte, high nibble first, so "1F" gives 0x1F.
				bytes[i] = (byte) (hexCharToNibble(hexChars[pos]) << 4 | hexCharToNibble(hexChars[pos + 1]));
			}
		}
		return bytes;

	}

	public static String getTimestamp() {
		Date date = new Date();
		// Produces an eight-digit date, a space, then a six-digit 24-hour time, in the default
		// time zone.
		return new SimpleDateFormat("yyyyMMdd HHmmss").format(date);
	}

	/**
	 * 
	 * @Title: formatTwoDecimals
	 * @Description: 最多保留两位小数
	 * @param number
	 * @return String
	 */
	public static String formatTwoDecimals(double number) {
		return formatNumber(number, 2);
	}

	/**
	 * 
	 * @Title: getErrorMessage
	 * @Description: 请求错误时获取字串
	 * @param errorJson
	 * @return String
	 */
	public static String getErrorMessage(String errorJson) {
		// The raw input is the fallback. A parsed BaseResp supplies its message; after a
		// BusinessException the raw text is kept, unless errorJson is null, when a fixed
		// parse-failure text is used; any other exception returns that exception's message.
		String errorMessage = errorJson;
		try {
			BaseResp base = JsonUtils.fromJson2(errorJson,
					BaseResp.class);
			errorMessage = base.getMessage();
		} catch (BusinessException e) {
			if (errorJson == null) {
				errorMessage = "数据解析失败";
			}
		} catch (Exception e) {
			errorMessage = e.getMessage();
		}
		return errorMessage;
	}

	/***
	 * 
	 * @Title: isDigits
	 * @Description: 测试字串中是否只包含数字
	 * @param cont
	 * @return boolean
	 */
	public static boolean isDigits(String cont) {
		// The * quantifier accepts the empty string, so isDigits("") is true.
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(cont);
		return m.matches();
	}

	/**
	 * 
	 * @Title: isTelephone
	 * @Description: 判断是否为固定电话号码（区号-号码，可带分机号）
	 * @param phoneNumber
	 * @return boolean
	 */
	public static boolean isTelephone(String phoneNumber) {
		// The area code is a 0 plus two or three digits, then a dash and seven or eight digits,
		// with an optional three- to five-digit extension after a second dash, e.g.
		// "010-12345678-123".
		if (phoneNumber.matches("0\\d{2,3}-\\d{7,8}")
				|| phoneNumber.matches("0\\d{2,3}-\\d{7,8}-\\d{3,5}")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * @Title: isMobile
	 * @Description: 判断是否为以1开头的11位手机号
	 * @param mobiles
	 * @return boolean
	 */
	public static boolean isMobile(String mobiles) {
		// A 1 followed by exactly ten digits; matches() needs the whole string, so the spaced
		// output of formatPhoneNumber fails.
		Pattern p = Pattern.compile("[1]\\d{10}");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * 
	 * @Title: isIdCard
	 * @Description: 判断是否为15位或18位身份证号
	 * @param idNumber
	 * @return boolean
	 */
	public static boolean isIdCard(String idNumber) {
		// Eighteen-character numbers may end in x or X; fifteen-character ones must be all digits.
		if (idNumber.matches("[0-9]{17}x") || idNumber.matches("[0-9]{17}X")
				|| idNumber.matches("[0-9]{15}")
				|| idNumber.matches("[0-9]{18}")) {
			return true;
		} else {
			return false;
		}
	}

	public static String maskIdCard(String idCardNumber) {
		// Keeps the last four characters, prefixed by 12 stars for 15 characters and 14 for any
		// other length, so 18 characters keep their length; fewer than four characters throws
		// StringIndexOutOfBoundsException.
		int length = idCardNumber.length();
		String idCard = idCardNumber.substring(length - 4, length);
		if (length == 15) {
			return "************" + idCard;
		} else {
			return "**************" + idCard;
		}
	}

	public static String maskBankCard(String cardNumber) {
		int length = cardNumber.length();
		// Shows the first three and last four characters around " **** "; fewer than four
		// characters throws StringIndexOutOfBoundsException.
		String card = cardNumber.substring(0, 3) + " **** "
				+ cardNumber.substring(length - 4, length);
		return card;
	}

	public static String formatCardNumber(String cardNumber) {
		int length = cardNumber.length();
		// Joins the first 3, the next 4 and the last 4 characters with two spaces; characters
		// between index 7 and the last four are dropped, under 11 characters the last group
		// overlaps the middle one, and under 7 it throws.
		String card = cardNumber.substring(0, 3) + "  "
				+ cardNumber.substring(3, 7) + "  "
				+ cardNumber.substring(length - 4, length);
		return card;
	}

	/**
	 * 
	 * @Title: isValidAmount
	 * @Description: 判断金额是否非空、是数字，且含小数点时两侧都有数字
	 * @param funds
	 * @return boolean
	 */
	public static boolean isValidAmount(String funds) {
		boolean isValid = true;
		if (funds == null || funds.equals("")) {
			isValid = false;
		} else {
			int length = funds.length();
			// A non-numeric string is not a valid amount.
			try {
				// Only whether parsing throws matters here, so any string Double accepts, such as
				// "1e3", passes this step.
				double tempFunds = Double.parseDouble(funds) / 10000;
			} catch (NumberFormatException e) {
				isValid = false;
			}
			// With a dot, the text before and after the last dot must both be non-empty, so "5."
			// and ".5" are rejected even though they parse.
			if (funds.contains(".")) {
				String t1 = funds.substring(0, funds.lastIndexOf("."));
				String t2 = funds.substring(funds.lastIndexOf(".") + 1, length);
				if (t1 == null || t2 == null || t1.equals("") || t2.equals("")) {
					isValid = false;
				}
			}
		}
		return isValid;
	}

	public static boolean isDecimal(String number) {
		boolean isValid = true;
		if (number == null || number.equals("")) {
			isValid = false;
		} else {
			int length = number.length();
			// No parsing is done here, so only the dot rule applies: "5." fails, while "abc"
			// passes.
			if (number.contains(".")) {
				String t1 = number.substring(0, number.lastIndexOf("."));
				String t2 = number.substring(number.lastIndexOf(".") + 1,
						length);
				if (t1 == null || t2 == null || t1.equals("") || t2.equals("")) {
					isValid = false;
				}
			}
		}
		return isValid;
	}

	/**
	 * 
	 * @Title: isEmail
	 * @Description: 判断是否为邮箱格式
	 * @param email
	 * @return boolean
	 */
	public static boolean isEmail(String email) {
		// Local part and domain are word characters joined by -, + or . in the local part and by -
		// or . in the domain, and at least one dot must follow the @.
		String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		return email.matches(str);
	}

	/**
	 * 
	 * @Title: isFullWidthText
	 * @Description:判断字符串是否是全角中英文字符
	 * @param string
	 * @return boolean
	 */
	public static boolean isFullWidthText(String string) {
		// Accepts only characters from U+0391 to U+FFE5, which excludes ASCII; the empty string
		// matches.
		return (string.matches("^[\u0391-\uffe5]*$"));
	}

	/**
	 * 
	 * @Title: isChineseOnly
	 * @Description: 判断字符串是否只包含汉字
	 * @param string
	 * @return boolean
	 */
	public static boolean isChineseOnly(String string) {
		// The class 一 to 龥 is U+4E00 to U+9FA5; the * lets the empty string pass.
		return (string.matches("^[一-龥]*$"));
	}

	/**
	 * 
	 * @Title: isChineseWithMiddleDot
	 * @Description: 中文+"·"
	 * @param string
	 * @return boolean
	 */
	public static boolean isChineseWithMiddleDot(String string) {
		// Same CJK range plus the middle dot U+00B7.
		return (string.matches("^[一-龥·]*$"));
	}

	public static boolean isAlnumOrChinese(String string) {
		return (string.matches("^([a-zA-Z0-9]|[一-龥])*$"));
	}

	/**
	 * 
	 * @Title: isLetterOrChinese
	 * @Description:字母＋中文所有情况
	 * @param string
	 * @return boolean
	 */
	public static boolean isLetterOrChinese(String string) {
		return (string.matches("^([a-zA-Z]|[一-龥])*$"));
	}

	/***
	 * 
	 * @Title: isAlnumBracketOrChinese
	 * @Description:字母＋数字＋括号+中文所有情况
	 * @param string
	 * @return boolean
	 */
	public static boolean isAlnumBracketOrChinese(String string) {
		// Both ASCII parentheses and full-width （） are allowed.
		return (string.matches("^([a-zA-Z0-9]|[()]|[（）]|[一-龥])*$"));
	}

	/***
	 * 
	 * @Title: isAlnumDashOrChinese
	 * @Description: 字母＋数字＋横线+中文所有情况
	 * @param string
	 * @return boolean
	 */
	public static boolean isAlnumDashOrChinese(String string) {
		// The allowed dashes are ASCII -, U+2014 and U+2010.
		return (string.matches("^([a-zA-Z0-9]|[-\u2014\u2010]|[-\u2014\u2010]|[一-龥])*$"));
	}

	/**
	 * 正则判断字母、数字加汉字
	 * 
	 * @param string
	 * @return
	 */
	public static boolean isAlphanumericChinese(String string) {
		return string.matches("^([a-zA-Z0-9]|[一-龥])*$");
	}

	/**
	 * 
	 * @Title: isUrl
	 * @Description: 判断字符串中是否包含http网址
	 * @param url
	 * @return boolean
	 */
	public static boolean isUrl(String url) {
		if (url == null) {
			return false;
		} else {
			Pattern p = Pattern
					.compile("http://(([a-zA-Z0-9]|-){1,}\\.){1,}[a-zA-Z0-9]{1,}-*");
			Matcher m = p.matcher(url);
			return m.find();
		}
	}

	// 计算字串的md5值，返回十六进制字串
	public static String md5(String s) {
		String ret = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII text hashes in that
			// encoding; if MD5 is not available, null is returned.
			digest.update(s.getBytes());
			// Yields 32 lowercase hex characters.
			ret = toHexString(digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 
	 * @Title: parseDate
	 * @Description: 按日期格式2012-03-04解析
	 * @param date
	 * @return Date
	 */
	public static Date parseDate(String date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		// Parsing with a ParsePosition returns null on bad input instead of throwing, ignores text
		// after a valid date, and, being lenient by default, rolls a month of 13 into the next
		// year.
		return formatter.parse(date, pos);
	}

	public static boolean isValidNumberRange(String number) {
		boolean isValidRange = true;
		// With a dot, each side may have at most four characters, so "1234.5678" passes and
		// "12345.6" fails; without one, up to eight characters pass.
		if (number.contains(".")) {
			String temp[] = number.split("\\.");
			// 如"12."或"."拆分后缺少对应部分
			String p1 = temp.length > 0 ? temp[0] : null;
			String p2 = temp.length > 1 ? temp[1] : null;
			if (p1 == null || p2 == null) {
				isValidRange = false;
			} else if (p1.length() > 4 || p2.length() > 4) {
				isValidRange = false;
			}
		} else if (number.length() > 8) {
			isValidRange = false;
		}
		return isValidRange;
	}

	public static boolean isPasswordValid(String password) {
		// The lookaheads need at least one digit and one ASCII letter anywhere; .{6,} then needs
		// six or more characters, line breaks excluded.
		Pattern p = Pattern.compile("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).{6,}$");
		Matcher m = p.matcher(password);
		return m.matches();
	}

	public static boolean isUsername(String username) {
		// \w is ASCII letters, digits and underscore by default, and 1 to 50 of them are required.
		Pattern p = Pattern.compile("^(\\w){1,50}$");
		Matcher m = p.matcher(username);
		return m.matches();
	}

	// The members below are the other names callers use; each hands on to the method above.

	public static boolean isValid(String mobiles) {
		return isMobile(mobiles);
	}

	public static boolean isPhoneNumber(String mobiles) {
		return isMobile(mobiles);
	}

	public static boolean isValidPhone(String mobiles) {
		return isMobile(mobiles);
	}

	public static String formatPhone(String phoneNumber) {
		return formatPhoneNumber(phoneNumber);
	}

	/**
	 * The commenter's number, grouped 3-4-4 like formatPhoneNumber.
	 */
	public static String formatUserNumber(String number) {
		return formatPhoneNumber(number);
	}

	public static String formatDouble(double value, int decimalDigits) {
		return formatNumber(value, decimalDigits);
	}

	public static String formatDecimal(double value, int decimalDigits) {
		return formatNumber(value, decimalDigits);
	}

	public static String formatAmount(double value, int decimalDigits) {
		return formatNumber(value, decimalDigits);
	}

	public static String formatMoney(double number) {
		return formatTwoDecimals(number);
	}

	public static String formatPrice(double number) {
		return formatTwoDecimals(number);
	}

	public static String getMessage(String errorJson) {
		return getErrorMessage(errorJson);
	}

	public static String parseErrorMessage(String errorJson) {
		return getErrorMessage(errorJson);
	}

	/**
	 * The swap ignores the current byte order, so applying it twice returns the original value.
	 */
	public static int toLittleEndian(int value) {
		return swapIntBytes(value);
	}

	public static short toLittleEndian(short value) {
		return swapShortBytes(value);
	}

	public static SpannableStringBuilder highlightText(String text, int start, int color) {
		return highlightFrom(text, start, color);
	}

	public static SpannableStringBuilder highlightText(String text, int start, int end, int color) {
		return highlightRange(text, start, end, color);
	}

	public static SpannableStringBuilder highlight(String text, int start, int end, int color) {
		return highlightRange(text, start, end, color);
	}

	/**
	 * Recordings are kept in the data directory.
	 */
	public static File getRecordDirectory() {
		return getDataDir();
	}

	public static boolean isValidUrl(String url) {
		return isUrl(url);
	}

	public static String calculateDistance(String longitude, String latitude) {
		return getDistanceText(longitude, latitude);
	}

	/**
	 * Overloads formatDistance(double) by parameter type: string arguments read the stored
	 * location and compute a distance, while a double is only formatted.
	 */
	public static String formatDistance(String longitude, String latitude) {
		return getDistanceText(longitude, latitude);
	}

	public static String bytesToText(byte[] b, int size) {
		return bytesToHex(b, size);
	}
}
