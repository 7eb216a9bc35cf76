/*
 * Produces lower-case hex MD5 strings for text. RxMd5 reuses hex, so file and text digests share
 * one format.
 */
package com.velrivo.live.utils.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 helper.
 */
public class MD5Utils {

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes.
     */
    public static String md5Digest(String source) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(source.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is rethrown unchecked
            // rather than passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex of the bytes, two digits each.
     */
    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte yields exactly two digits, high nibble first, so leading zeros stay: 0x0A
            // gives "0a". The masks drop the sign bits, so -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
