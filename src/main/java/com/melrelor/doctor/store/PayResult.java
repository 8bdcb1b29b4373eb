package com.melrelor.doctor.store;

import android.text.TextUtils;

/**
 * The result string the Alipay SDK's pay call returns, taken apart. The string has the form
 * resultStatus={9000};memo={...};result={...}; "9000" means paid, "8000" means the payment is
 * still being confirmed, anything else means not paid. A null or empty string leaves both parts
 * null.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus=")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result=")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	/**
	 * The text between the braces after key=, or all the text after key= when it has no braces.
	 */
	private String getValue(String content, String key) {
		String value = content.substring(key.length() + 1);
		if (value.startsWith("{") && value.endsWith("}")) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}

	/**
	 * @return the status code, e.g. "9000"
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * @return the result part
	 */
	public String getResult() {
		return result;
	}

	/**
	 * Same as getResult(); the wisdomdevice payment handler calls it by this name.
	 */
	public String parseResult() {
		return getResult();
	}
}
