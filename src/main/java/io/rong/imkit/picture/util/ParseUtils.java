/*
 * Converts arbitrary objects into ints or strings, returning a fallback value instead of throwing
 * when the input is null or cannot be parsed.
 */
package io.rong.imkit.picture.util;

public class ParseUtils {

    public static int parseInt(Object obj) {
        return parseIntOrDefault(obj, 0);
    }

    public static int parseIntOrDefault(Object obj, int defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            String objStr = obj.toString().trim();
            // Everything from the last dot on is dropped, so "12.7" parses as 12, while "1.2.3"
            // becomes "1.2", fails and yields the default.
            if (objStr.contains(".")) {
                objStr = objStr.substring(0, objStr.lastIndexOf("."));
            }
            return Integer.valueOf(objStr);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    public static String toStringOrEmpty(Object obj) {
        String str = "";
        try {
            str = obj.toString();
        } catch (Exception e) {

        }
        return str;
    }
}
