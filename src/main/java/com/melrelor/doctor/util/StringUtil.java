package com.melrelor.doctor.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for null and for text that is blank after trimming.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

}
