/*
 * Null-tolerant string checks, number parsing with a fallback, and URL encoding.
 */
package com.velrivo.live.utils.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StrUtil {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * null或只含空白字符
     */
    public static boolean isBlank(String str) {
        // trim removes characters up to U+0020, so " \t" counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static double convertToDouble(String number, double defaultValue) {
        try {
            // A null number throws NullPointerException at trim, which is caught like a format
            // error, so null gives defaultValue.
            return Double.parseDouble(number.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 对url中的中文等字符编码，保留url的结构字符
     */
    public static String getEncodeUrl(String url) {
        // Characters in the allow list are kept, so an existing %20 is not encoded again, while a
        // space becomes %20.
        return Uri.encode(url, ":/?&=#%@+,;");
    }
}
