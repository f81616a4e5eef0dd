/*
 * Wraps android.util.Log, adding the "RTCLog-" prefix to every tag. Each public method passes a
 * numeric severity (1 error, 2 warning, 3 info, 4 debug), and a single class-wide level decides
 * how that severity is routed.
 */
package app.rtc.support;

import android.util.Log;

public class RtcLog {
    private static int level = 2;

    public static void logDebug(String tag, String info) {
        log(tag, info, 4);
    }

    public static void logError(String tag, String info) {
        log(tag, info, 1);
    }

    public static void logInfo(String tag, String info) {
        log(tag, info, 3);
    }

    private static void log(String tag, String msg, int lvl) {
        String realTag = "RTCLog-" + tag;
        // The level is never reassigned in this class, so the case 2 branch runs. That branch maps
        // severities 0 and 1 to error, 2 to warn, 3 to info and 4 to debug, and anything else to
        // verbose.
        switch (level) {
            case 0:
            case 1:
                Log.d(realTag, msg);
                break;
            case 2:
                if (lvl == 0 || lvl == 1) {
                    Log.e(realTag, msg);
                } else if (lvl == 2) {
                    Log.w(realTag, msg);
                } else if (lvl == 3) {
                    Log.i(realTag, msg);
                } else if (lvl == 4) {
                    Log.d(realTag, msg);
                } else {
                    Log.v(realTag, msg);
                }
                break;
            default:
                // default close log
                break;
        }
    }

    @Deprecated
    public static void logDebugLegacy(String tag, String info) {
        logDebug(tag, info);
    }

    public static void logWarning(String tag, String info) {
        log(tag, info, 2);
    }
}
