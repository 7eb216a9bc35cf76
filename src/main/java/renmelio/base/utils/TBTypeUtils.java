/*
 * Lenient number parsing for text that may be missing or malformed.
 */
package renmelio.base.utils;

public class TBTypeUtils {
    /** Parses a decimal short, returning defValue for null or malformed text. */
    public static short stringToShort(String value, short defValue) {
        if (value == null) {
            return defValue;
        }
        try {
            // Whitespace is trimmed first; values outside -32768 to 32767 also give defValue.
            return Short.parseShort(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
