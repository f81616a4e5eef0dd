/*
 * Builds one text line per statistics event and hands it to the logger, or writes a raw line with
 * Android's Log. report, record and format form one path: record calls report, and report formats
 * the level, type, tag and key/value pairs and logs the result. writeLog and the stack-trace
 * helpers stand apart from that path.
 */
package io.rong.common.statistics;

import android.util.Log;

import io.rong.common.logging.RongLogger;

/**
 * Writes the library's statistic and trace events ("key1|key2" with one value per key) to the log.
 */
public class StatisticsReporter {

    private static final String TAG = "StatisticsReporter";

    public enum StatisticsEvent {
        L_CRASH_IPC_RMT_E,
        L_CRASH_IPC_RTM_F,
        L_SEND_MESSAGES_S,
        L_PING_S,
        L_MEDIA_S,
        L_MEDIA_AUTH_T,
        L_MEDIA_URL_T,
        L_MEDIA_URL_R,
        L_MEDIA_UPLOAD_T,
        L_MEDIA_UPLOAD_R,
        L_MEDIA_STATISTICS_S,
        L_INTERCEPT_MSG_S,
        L_REGTYPE_E,
        A_JOIN_CHATROOM_T,
        A_JOIN_CHATROOM_R,
        A_REJOIN_CHATROOM_T,
        A_REJOIN_CHATROOM_R,
        A_REJOIN_CHATROOM_S;

        /** The event's tag as written in the log, e.g. "L-media-S". */
        public String getValue() {
            // Splits the constant name at its first and last underscore and lowercases the middle,
            // so A_JOIN_CHATROOM_T becomes A-join_chatroom-T. Every constant needs at least two
            // underscores, since with only one the substring call would throw.
            String n = name();
            int first = n.indexOf('_');
            int last = n.lastIndexOf('_');
            return n.substring(0, first) + "-" + n.substring(first + 1, last).toLowerCase() + "-" + n.substring(last + 1);
        }

        public String getName() {
            return getValue();
        }

        public String getKey() {
            return getValue();
        }

        public String getTag() {
            return getValue();
        }
    }

    /**
     * @param level  1 error, 2 warn, 3 info and so on
     * @param type   event type
     * @param tag    event tag
     * @param keys   keys joined with '|'
     * @param values one value per key
     */
    public static void report(int level, int type, String tag, String keys, Object... values) {
        // The line always goes to RongLogger.i, and the level shows up only inside the text.
        RongLogger.i(TAG, format(level, type, tag, keys, values));
    }

    public static void record(int level, int type, String tag, String keys, Object... values) {
        report(level, type, tag, keys, values);
    }

    static String format(int level, int type, String tag, String keys, Object... values) {
        StringBuilder sb = new StringBuilder();
        sb.append('[').append(level).append('/').append(type).append("] ").append(tag);
        String[] names = keys == null ? new String[0] : keys.split("\\|");
        // The pairs run to the longer of keys and values. Keys "a|b" with values 1, 2, 3 give
        // "[1/2] T a=1, b=2, ?=3", and a missing value prints as nothing after '='.
        int n = Math.max(names.length, values == null ? 0 : values.length);
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? " " : ", ");
            sb.append(i < names.length ? names[i] : "?").append('=');
            sb.append(values != null && i < values.length ? String.valueOf(values[i]) : "");
        }
        return sb.toString();
    }

    public static void writeLog(int level, String tag, String message, String extra, long time) {
        // A level outside Log.VERBOSE..Log.ASSERT falls back to Log.INFO, and a null tag falls
        // back to TAG. The text is the time, the message and, if present, extra, separated by
        // spaces.
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level, tag == null ? TAG : tag,
                time + " " + message + (extra == null ? "" : " " + extra));
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String getStackTrace(Throwable t) {
        return getStackTraceString(t);
    }

    public static String stackTraceOf(Throwable t) {
        return getStackTraceString(t);
    }
}
