/*
 * Small string helpers that treat null and the literal text "null" as empty, and map 1 to 10 to
 * Chinese numerals.
 */
package xa.telecom.revitalizationt.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String nullToEmpty(String value) {
        return (value == null || "null".equals(value)) ? "" : value;
    }

    static String[] Chinese_numerals = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String numberToChinese(int number) {
        // Above 10 gives null, 0 gives the empty string, and a negative number throws
        // ArrayIndexOutOfBoundsException.
        if (number > 10) {
            return null;
        }
        return Chinese_numerals[number];
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isEmptyOrNull(String value) {
        // Unlike isEmpty, this also returns true for the four-letter text "null".
        return value == null || "".equals(value) || TextUtils.isEmpty(value) || "null".equals(value);
    }

}
