/*
 * Reports an operation's outcome as any object, or a code and message.
 */
package com.melrelor.doctor.callback.value;

/**
 * 结果监听
 */
public interface ResultListener {

    void onSuccess(Object object);

    void onError(int code, String msg);

}
