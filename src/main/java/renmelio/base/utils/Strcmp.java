/*
 * Returns a negative, zero or positive int, as a comparator does, from the first differing byte or
 * else from the length difference.
 */
package renmelio.base.utils;

import java.io.UnsupportedEncodingException;

/**
 * Byte-wise name comparison in GBK, so Chinese names sort by pinyin order of the GBK table, and
 * other text like plain strcmp.
 */
public class Strcmp {
    public int strcmp(String s1, String s2) throws UnsupportedEncodingException {
        byte[] b1 = s1.getBytes("GBK");
        byte[] b2 = s2.getBytes("GBK");
        int n = Math.min(b1.length, b2.length);
        for (int i = 0; i < n; i++) {
            // Masking with 0xff makes bytes above 127 sort after ASCII instead of as negative
            // numbers.
            int c1 = b1[i] & 0xff;
            int c2 = b2[i] & 0xff;
            if (c1 != c2) {
                return c1 - c2;
            }
        }
        // When one string is a prefix of the other, the shorter one sorts first.
        return b1.length - b2.length;
    }
}
