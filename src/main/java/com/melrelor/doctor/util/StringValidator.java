/*
 * Phone-number check, delegated to ErrorMessageUtil.isMobile.
 */
package com.melrelor.doctor.util;

/**
 * Input checks.
 */
public class StringValidator {

    public static boolean isMobile(String mobile) {
        return ErrorMessageUtil.isMobile(mobile);
    }

}
