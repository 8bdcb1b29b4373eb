/*
 * Signs a string with an RSA private key using SHA1WithRSA and returns the signature encoded with
 * BinaryCodec.encode. The key string is decoded with BinaryCodec.decode into PKCS#8 bytes, and the
 * content is signed over its UTF-8 bytes. Any failure, such as a malformed key, is printed and
 * yields null instead of an exception.
 */
package com.melrelor.doctor.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 利用私钥对字符串加签
 *
 */
public class RsaSigner {
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET = "UTF-8";

    public static String sign(String content, String privateKey) {
        String signStr = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(BinaryCodec.decode(privateKey));

            // RSA加签
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey privKey = keyFactory.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(privKey);
            signature.update(content.getBytes(CHARSET));
            byte[] signed = signature.sign();
            signStr = BinaryCodec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return signStr;
    }
}
