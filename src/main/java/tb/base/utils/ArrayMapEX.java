/*
 * Every getter returns its default when the key is absent or when the value's type cannot be
 * converted.
 */
package tb.base.utils;

import android.support.v4.util.ArrayMap;

/**
 * ArrayMap with typed getters for values parsed from JSON, where numbers may arrive as Integer,
 * Long or Double and booleans or numbers may arrive as strings.
 */
public class ArrayMapEX<K, V> extends ArrayMap<K, V> {

    public String getString(K key, String defValue) {
        V v = get(key);
        return v == null ? defValue : String.valueOf(v);
    }

    public Boolean getBoolean(K key, boolean defValue) {
        V v = get(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            // Boolean.valueOf is true only for "true" in any case, so "yes" or "1" give false
            // rather than the default.
            return Boolean.valueOf((String) v);
        }
        return defValue;
    }

    public Integer getInteger(K key, int defValue) {
        Number n = _number(get(key));
        return n == null ? defValue : n.intValue();
    }

    public Short getShort(K key, short defValue) {
        Number n = _number(get(key));
        // Values are narrowed without range checks: 70000 becomes 4464, and the string "12.7"
        // becomes 12.
        return n == null ? defValue : n.shortValue();
    }

    private static Number _number(Object v) {
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            try {
                // Strings are parsed as Double, so decimals are accepted; text that is not a
                // number yields the default.
                return Double.valueOf((String) v);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
