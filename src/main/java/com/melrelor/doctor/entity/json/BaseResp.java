/*
 * Common reply envelope: a status code, a result code, a message, and ukey, token and key strings,
 * all nullable objects exposed through plain accessors except getCode.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;

public class BaseResp implements Serializable {

	private static final long serialVersionUID = -4116502708205095444L;

	/**
	 * 服务端返回的错误码
	 */
	private Integer status_code;
	/**
	 * 服务端返回的错误码
	 */
	private Integer code;
	/**
	 * 服务端返回的信息
	 */
	private String message;

	/**
	 * 用户唯一标识，此后的操作都需要
	 */
	private String ukey;

	/**
	 * token 当前登陆的session标识
	 */
	private String token;

	/**
	 * key 用来解密后续接口部分数据
	 */
	private String key;

	/**
	 * Replaces a null code with 0 and stores it, so the first read changes the object and later
	 * serialization emits 0 instead of omitting the field.
	 */
	public Integer getCode() {
		if (null == code)
			code = 0;
		return code;
	}

	public String getKey() {
		return key;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Unlike getCode, returns null when absent, so unboxing the result into an int throws
	 * NullPointerException.
	 */
	public Integer getStatus_code() {
		return status_code;
	}

	public String getToken() {
		return token;
	}

	public String getUkey() {
		return ukey;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus_code(Integer status_code) {
		this.status_code = status_code;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUkey(String ukey) {
		this.ukey = ukey;
	}

}
