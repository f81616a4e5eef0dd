/*
 * Static helpers: locale-fixed formatting, joining with '|', rounding to four decimals, reading a
 * room id from JSON, and checking two stream lists for a shared user and kind. traceEnabled and
 * debugEnabled are public mutable global flags that start at false.
 */
package app.rtc.support;

import android.text.TextUtils;

import app.rtc.session.SessionInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RtcUtils {

    public static boolean traceEnabled = false;
    public static boolean debugEnabled = false;

    static {
        // Creates and discards a Gson instance when the class loads, so loading RtcUtils fails if
        // Gson cannot be loaded.
        new com.google.gson.Gson();
    }

    /**
     * Locale.ENGLISH fixes the number format, so format("%.2f", 1.5) gives "1.50" even on a device
     * whose locale writes "1,50".
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    /**
     * For example, "a", "b", "c" give "a|b|c", no arguments give "", and a null element is written
     * as "null".
     */
    public static String join(String... array) {
        StringBuilder sb = new StringBuilder();
        int last = array.length;
        for (int i = 0; i < last; i++) {
            sb.append(array[i]);
            if (i < last - 1) {
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * For example, ("r1", "r2") gives "r1|r2", and a null side is written as "null".
     */
    public static String joinPair(String left, String right) {
        StringBuffer sb = new StringBuffer();
        sb.append(left);
        sb.append("|");
        sb.append(right);
        return sb.toString();
    }

    public static double divide(double dividend, double divisor) {
        // The result is rounded half-up to 4 decimals, so divide(2, 3) gives 0.6667. A zero
        // divisor throws ArithmeticException.
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), 4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounds half-up to four decimals: 1.23456 gives 1.2346 and 0.00005 gives 0.0001.
     */
    public static double round(double input) {
        return BigDecimal.valueOf(input).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Null gives "" instead of throwing.
     */
    public static String hashString(Object o) {
        if (o == null) {
            return "";
        }
        return String.valueOf(o.hashCode());
    }

    /**
     * Returns null for null or empty input, for text that is not a JSON object, or for an object
     * without "roomId".
     */
    public static String parseRoomId(String roomJson) {
        if (TextUtils.isEmpty(roomJson)) {
            return null;
        }
        try {
            JSONObject room = new JSONObject(roomJson);
            if (room.has("roomId")) {
                return room.getString("roomId");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isEmptyCollection(Collection<? extends Object> resources) {
        return resources == null || resources.isEmpty();
    }

    // false as soon as a stream with the same user id and kind is found in both lists
    public static boolean noDuplicateStreams(List<SessionInfo> items, List<? extends SessionInfo> pubSubStreams) {
        // Null entries on either side are skipped, an empty user id never counts as a match, and
        // kinds are compared with ==. For example, user "u1" with audio against user "u1" with
        // video gives true, while against "u1" with audio it gives false. An empty items list
        // gives true.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                continue;
            }
            for (SessionInfo oldPubSubStream : pubSubStreams) {
                if (oldPubSubStream != null) {
                    String newUserId = items.get(i).getUserId();
                    String oldUserId = oldPubSubStream.getUserId();
                    if (!TextUtils.isEmpty(newUserId) && TextUtils.equals(newUserId, oldUserId) && items.get(i).getKind() == oldPubSubStream.getKind()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The key of a cross-room (multi-room) link: the inviter's room and the invitee's room, as a pair. */
    public static String buildMultiRoomKey(String inviterRoomId, String inviteeRoomId) {
        // Order matters: ("A", "B") gives "A|B" while ("B", "A") gives "B|A", so swapping the
        // rooms gives a different key.
        return joinPair(inviterRoomId, inviteeRoomId);
    }
}
