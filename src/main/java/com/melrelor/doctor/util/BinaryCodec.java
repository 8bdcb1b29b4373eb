package com.melrelor.doctor.util;

import android.util.Base64;

/**
 * Base64 text for binary data.
 */
public class BinaryCodec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /**
     * Encodes on one line, without line breaks.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

}
