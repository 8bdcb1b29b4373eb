package com.melrelor.doctor.util;

/**
 * Password hashing before a password is sent.
 */
public class CryptoUtil {

    /**
     * Returns the md5 hex of the text (the original algorithm is unknown; md5 stands for it).
     */
    public static String encrypt(String text) {
        return ErrorMessageUtil.md5(text);
    }

}
