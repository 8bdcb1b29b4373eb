package com.melrelor.doctor.exception;

/**
 * An error with a code and a message for the user. Unchecked, because callers catch it around
 * calls that declare no throws.
 */
public class BusinessException extends RuntimeException {

    private int code;

    public BusinessException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
