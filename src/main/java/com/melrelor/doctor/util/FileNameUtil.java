package com.melrelor.doctor.util;

/**
 * Turns a URL path or cache key into a flat file name (no '/'), usable with openFileOutput.
 */
public class FileNameUtil {

    /**
     * The md5 hex of the key.
     */
    public static String toFileName(String key) {
        return ErrorMessageUtil.md5(key);
    }

}
