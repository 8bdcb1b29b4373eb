/*
 * Reads typed values out of JSON text or org.json objects without throwing. Each getter starts
 * from the caller's default and replaces it only when parsing and lookup succeed, printing the
 * JSONException stack trace when debug is true. Most getters come in pairs: the String form parses
 * the text into a JSONObject and hands it to the JSONObject form, so the lookup rules live in one
 * place. Path helpers walk nested keys one level at a time, and the map helpers flatten one object
 * level into string values.
 */
package com.melrelor.doctor.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析工具类
 * 
 */
public final class JsonUtil {
	/**
	 * Throws if reached, even through reflection, since the class offers only static helpers.
	 */
	private JsonUtil() {
		throw new Error("Do not need instantiate!");
	}

	/**
	 * 输出调试日志
	 */
	public static boolean debug = true;

	/**
	 * 将json中指定key的数据转为double型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static double getDouble(String json, String key, double def) {
		// def is boxed so the Double overload can be reused; its result is never null here,
		// because it is either this boxed def or a parsed double, so unboxing is safe.
		return getDoubleValue(json, key, Double.valueOf(def));
	}

	/**
	 * 将json中指定key的数据转为double型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static double getDouble(JSONObject json, String key, double def) {
		return getDoubleValue(json, key, Double.valueOf(def));
	}

	/**
	 * 将json中指定key的数据转为integer型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static int getInt(String json, String key, int def) {
		return getInteger(json, key, Integer.valueOf(def));
	}

	/**
	 * 将json中指定key的数据转为integer型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static int getInt(JSONObject json, String key, int def) {
		return getInteger(json, key, Integer.valueOf(def));
	}

	/**
	 * 将json中指定key的数据转为long型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static long getLong(String json, String key, long def) {
		return getLongValue(json, key, Long.valueOf(def));
	}

	/**
	 * 将json中指定key的数据转为long型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static long getLong(JSONObject json, String key, long def) {
		return getLongValue(json, key, Long.valueOf(def));
	}

	/**
	 * 将json中指定key的数据转为double型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Double getDoubleValue(String json, String key, Double def) {
		Double value = def;
		// Text that StringUtil.isEmpty rejects skips parsing and returns def; malformed text also
		// ends at def, through the catch.
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getDoubleValue(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为double型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Double getDoubleValue(JSONObject json, String key, Double def) {
		Double value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// org.json's getDouble also converts numeric strings, so {"a":"1.5"} yields 1.5; a
				// missing key or non-numeric value throws and leaves def.
				value = json.getDouble(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为integer型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Integer getInteger(String json, String key, Integer def) {
		Integer value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getInteger(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为integer型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Integer getInteger(JSONObject json, String key, Integer def) {
		Integer value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// getInt truncates non-integer numbers, so {"n":2.9} gives 2, and numeric strings
				// are accepted; a missing or non-numeric value keeps def.
				value = json.getInt(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为long型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Long getLongValue(String json, String key, Long def) {
		Long value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getLongValue(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为long型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Long getLongValue(JSONObject json, String key, Long def) {
		Long value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// As with getInt, numbers are narrowed to long, so 2.9 gives 2; a missing or
				// non-numeric value keeps def.
				value = json.getLong(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为String型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static String getString(String json, String key, String def) {
		String value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getString(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 根据指定路径在json中获取对应value
	 * 
	 * @param json
	 *            源json
	 * @param keys
	 *            路径
	 */
	public static String getStringFromKeys(String json, String def,
			String... keys) {
		if (StringUtil.isEmpty(json)) {
			return def;
		}
		// Each key reads from the text found at the previous level: for {"a":{"b":"x"}} with keys
		// a, b, the first step gives {"b":"x"} and the second "x". A missing key makes that step
		// return def, and later steps then parse def itself.
		String val = json;
		for (String key : keys) {
			val = getString(val, key, def);
			// val becomes null only when a step fell back to a null def, so the walk stops and
			// returns def at once.
			if (val == null) {
				return def;
			}
		}
		return val;
	}

	/**
	 * 将json中指定key的数据转为String型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static String getString(JSONObject json, String key, String def) {
		String value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// getString turns any non-null value into its string form, so a nested object
				// comes back as JSON text; this is what lets getStringFromKeys and getMap descend
				// into it.
				value = json.getString(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 根据指定路径在json中获取value，并使用指定默认值替换指定值
	 * 
	 * @param json
	 *            源json
	 */
	public static String replaceKeys(JSONObject json, String def,
			String... keys) {
		if (json == null || keys == null || keys.length == 0) {
			return def;
		}
		// Works on the object's JSON text and calls getStringFromKeys once per key, so each key is
		// looked up inside the text the previous key produced.
		String val = json.toString();
		for (String key : keys) {
			val = getStringFromKeys(val, def, new String[] { key });
			if (val == null) {
				return def;
			}
		}
		return val;
	}

	/**
	 * 返回json中值为列表的指定key对应之列表
	 * 
	 * @param json
	 *            源json
	 */
	public static List<String> getList(String json, String key, List<String> def) {
		List<String> value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getList(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 返回json中值为列表的指定key对应之列表
	 * 
	 * @param json
	 *            源json
	 */
	public static List<String> getList(JSONObject json, String key,
			List<String> def) {
		List<String> value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// A missing key or a value that is not an array throws and keeps def.
				JSONArray array = json.getJSONArray(key);
				if (array != null) {
					List<String> list = new ArrayList<String>();
					for (int index = 0; index < array.length(); index++) {
						// Every element is converted with getString, so numbers and nested objects
						// come back as their text.
						list.add(array.getString(index));
					}
					value = list;
				}
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中的数据转为map数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Map<String, String> toMap(String json) {
		// There is no caller default here: empty or malformed text gives null, not an empty map.
		Map<String, String> value = null;
		if (!StringUtil.isEmpty(json)) {
			try {
				value = toMap(new JSONObject(json));
			} catch (JSONException e) {
				if (debug) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}

	/**
	 * 计算json中指定key代表的数据的hashmap数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Map<String, String> getMap(String json, String key) {
		Map<String, String> value = null;
		if (json != null) {
			// Null text gives null, while a zero-length string gives an empty map without any
			// parsing.
			if (json.length() == 0) {
				value = new HashMap<String, String>();
			} else {
				try {
					value = getMap(new JSONObject(json), key);
				} catch (JSONException e) {
					if (debug)
						e.printStackTrace();
				}
			}
		}
		return value;
	}

	/**
	 * 将json中的数据转为map数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Map<String, String> toMap(JSONObject json) {
		Map<String, String> value = null;
		if (json != null) {
			value = new HashMap<String, String>();
			// Copies only the top level; each value goes through getString with an empty string as
			// fallback, so nested objects become JSON text.
			Iterator it = json.keys(); // 指针
			while (it.hasNext()) {
				String key = (String) it.next();
				value.put(key, getString(json, key, ""));
			}
		}
		return value;
	}

	/**
	 * 计算json中指定key代表的数据的hashmap数据
	 * 
	 * @param json
	 *            源json
	 */
	public static Map<String, String> getMap(JSONObject json, String key) {
		// Reads the key's value as text and parses that as an object, so {"m":{"a":1}} with key m
		// gives {a="1"}; a missing key passes null text on to toMap.
		return toMap(getString(json, key, (String) null));
	}

	public static JSONArray getJSONArray(String json, String key, JSONArray def) {
		JSONArray value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getJSONArray(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	public static JSONArray getJSONArray(JSONObject json, String key,
			JSONArray def) {
		JSONArray value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// A missing key or a value that is not an array throws, leaving def.
				value = json.getJSONArray(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为JSONObject型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static JSONObject getJSONObject(String json, String key,
			JSONObject def) {
		JSONObject value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getJSONObject(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 根据指定路径在json中获取value，并使用指定默认值替换指定值
	 * 
	 * @param json
	 *            源json
	 */
	public static JSONObject getJSONObjectByPath(String json, JSONObject def,
			String... keys) {
		JSONObject value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getJSONObjectByPath(jsonObject, def, keys);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为JSONObject型数据
	 * 
	 * @param json
	 *            源json
	 */
	public static JSONObject getJSONObject(JSONObject json, String key,
			JSONObject def) {
		JSONObject value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// A missing key or a value that is not an object throws, leaving def.
				value = json.getJSONObject(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 根据指定路径在json中获取value，并使用指定默认值替换指定值
	 * 
	 * @param json
	 *            源json
	 */
	public static JSONObject getJSONObjectByPath(JSONObject json,
			JSONObject def, String... keys) {
		if (json == null || keys == null || keys.length == 0) {
			return def;
		}
		// Descends one object per key: for keys a, b the result is the object at a.b. A miss at
		// one level returns def, and the next key is then looked up inside def, so a def holding
		// that key can still yield a nested value.
		JSONObject val = json;
		for (String key : keys) {
			val = getJSONObject(val, key, def);
			// val is null only when a level fell back to a null def, which ends the walk.
			if (val == null) {
				return def;
			}
		}
		return val;
	}

	/**
	 * 将json中指定key的数据转为boolean型数据
	 */
	public static boolean getBoolean(String json, String key, Boolean def) {
		// def is unboxed here, so a null def throws NullPointerException before any parsing.
		boolean value = def;
		if (StringUtil.isEmpty(json)) {
			return value;
		}
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
			value = getBoolean(jsonObject, key, def);
		} catch (JSONException e) {
			if (debug)
				e.printStackTrace();
		}
		return value;
	}

	/**
	 * 将json中指定key的数据转为boolean型数据
	 */
	public static boolean getBoolean(JSONObject json, String key, Boolean def) {
		boolean value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				// org.json's getBoolean also accepts the strings "true" and "false", ignoring
				// case; anything else keeps def.
				value = json.getBoolean(key);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	public static String[] getStringArray(String json, String key, String[] def) {
		String[] value = def;
		if (!StringUtil.isEmpty(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				value = getStringArray(jsonObject, key, def);
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}

	public static String[] getStringArray(JSONObject json, String key,
			String[] def) {
		String[] value = def;
		if (json != null && !StringUtil.isEmpty(key)) {
			try {
				JSONArray array = json.getJSONArray(key);
				if (array != null) {
					// The array is sized from the JSON array and filled in order; if any element
					// throws, the whole result stays def rather than a partly filled array.
					String[] items = new String[array.length()];
					for (int i = 0; i < array.length(); i++) {
						items[i] = array.getString(i);
					}
					value = items;
				}
			} catch (JSONException e) {
				if (debug)
					e.printStackTrace();
			}
		}
		return value;
	}
}
