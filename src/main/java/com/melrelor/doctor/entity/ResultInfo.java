/*
 * Pairs an int HTTP status code with an untyped result Object, which callers must cast to the type
 * they expect.
 */
package com.melrelor.doctor.entity;

public class ResultInfo   {
 private int httpCode;
 private Object result;
public int getHttpCode() {
	return httpCode;
}

public Object getResult() {
	return result;
}

public void setHttpCode(int httpCode) {
	this.httpCode = httpCode;
}

public void setResult(Object result) {
	this.result =  result ;
} 

 
}
