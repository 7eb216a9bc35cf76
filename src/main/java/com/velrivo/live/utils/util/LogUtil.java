/*
 * Logging facade whose error overloads all funnel into e(String tag, String msg), first joining
 * the message pieces and using "Live" as the tag when none is given.
 */
package com.velrivo.live.utils.util;

import android.text.TextUtils;

public class LogUtil {
    private final static boolean isDebug = false;

    public static void i(String tag, String... msg) {
    }

    public static void d(String tag, String... msg) {
    }

    public static void v(String tag, String... msg) {
    }

    public static void w(String tag, String... msg) {
    }


    public static void e(String tag, String... msg) {
        e(tag, getLog(msg));
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String... msg) {
        e("Live", getLog(msg));
    }

    public static void e(String msg) {
        e("Live", getLog(msg));
    }

    public static void e(int msg) {
        e("Live", String.valueOf(msg));
    }


    /**
     * Concatenates the pieces with no separator and skips null or empty ones, so ("a", null, "b")
     * yields "ab" and no pieces yield an empty string.
     */
    private static String getLog(String... args) {
        StringBuilder log = new StringBuilder();
        for (String ort : args)
            if(!TextUtils.isEmpty(ort)){
                log.append(ort);
            }
        return log.toString();
    }
}
