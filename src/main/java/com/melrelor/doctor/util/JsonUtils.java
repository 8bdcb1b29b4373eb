/*
 * Converts between JSON and objects with a new Gson for each call, and turns any Gson failure into
 * a BusinessException with a fixed code and message. Parsing uses code -999999 and serializing
 * uses -8889999. fromJson and parseObject add nothing and only call fromJson2.
 */
package com.melrelor.doctor.util;

import com.google.gson.Gson;
import com.melrelor.doctor.exception.BusinessException;

public class JsonUtils {
	public static <T> T fromJson2(String json, Class<T> classOfT) throws BusinessException {
		T tt = null;
		try {
			tt = new Gson().fromJson(json, classOfT);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException(-999999, "系统异常，请您稍后再试");
		}
		
		return tt;
	}

	public static String toJson2(Object obj) throws BusinessException {
		String strJson = null;
		try {
			strJson = new Gson().toJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException(-8889999, "json对象解析失败");
		}
		
		return strJson;
	}

	public static <T> T fromJson(String json, Class<T> classOfT) throws BusinessException {
		return fromJson2(json, classOfT);
	}

	public static <T> T parseObject(String json, Class<T> classOfT) throws BusinessException {
		return fromJson2(json, classOfT);
	}

}
