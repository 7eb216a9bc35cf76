/*
 * Only decryption is offered. Each call builds its own Cipher and key, so calls share no cipher
 * state.
 */
package com.velrivo.live.utils.util;

import android.util.Base64;

import com.velrivo.live.utils.L;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the app secret (L.SECRECT) as key; cipher text is Base64.
 */
public class AESUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Base64 cipher text to UTF-8 plain text. Text that does not decrypt with the key throws
     * IllegalArgumentException.
     */
    public static String decrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of L.SECRECT as they stand. AES accepts only 16, 24 or 32
            // bytes, so any other length fails in init and surfaces as the
            // IllegalArgumentException below.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(L.SECRECT.getBytes(UTF_8), "AES"));
            // Base64.DEFAULT accepts line breaks in the input. doFinal checks and removes the
            // PKCS5 padding, so a wrong key or truncated text usually fails here.
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES decrypt failed", e);
        }
    }
}
