/*
 * Generates a new random version 4 UUID as a hyphenated string.
 */
package app.rtc.core.support;

import java.util.UUID;

/** Random ids. */
public class UuidUtils {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
