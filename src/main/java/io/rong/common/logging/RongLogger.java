/*
 * Filters each log call against one global minimum level, writes the line to logcat, and forwards
 * it with its priority to at most one listener. The level and the listener are static volatile
 * fields shared with every subclass, so setting either one affects logging across the whole
 * process. Every public logging method, whatever its name, ends in write.
 */
package io.rong.common.logging;

import android.util.Log;

/**
 * The library's logger: writes to logcat and hands every line to the listener set with
 * {@link #setLogListener} (the remote side relays it to the client process).
 */
public class RongLogger {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    public interface LogListener {
        void onLevel(int level);

        void onLog(String message, int level);

        void onFlush();
    }

    private static volatile LogListener listener;
    /**
     * Starts at VERBOSE, the lowest of these priorities, so nothing is filtered until setLevel
     * raises it.
     */
    private static volatile int level = VERBOSE;

    /**
     * The new listener is told the current level at once, so it filters from the same point as
     * this class. Passing null stops forwarding.
     */
    public static void setLogListener(LogListener logListener) {
        listener = logListener;
        if (logListener != null) {
            logListener.onLevel(level);
        }
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
        // Reads the volatile field once into a local, so a listener cleared by another thread
        // between the check and the call is not dereferenced.
        LogListener l = listener;
        if (l != null) {
            l.onLevel(newLevel);
        }
    }

    public static void flush() {
        LogListener l = listener;
        if (l != null) {
            l.onFlush();
        }
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        // Priorities follow Log's order. For example, with the level at WARN, d and i return here
        // while w and e log.
        if (priority < level) {
            return;
        }
        String text = msg == null ? "" : msg;
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        // A null tag prints as RongLogger in logcat. The listener gets the tag in brackets,
        // followed by the text and any stack trace.
        Log.println(priority, tag == null ? "RongLogger" : tag, text);
        LogListener l = listener;
        if (l != null) {
            l.onLog("[" + tag + "] " + text, priority);
        }
    }

    public static void v(String tag, String msg) {
        write(VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        write(DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        write(INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        write(WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        write(WARN, tag, msg, t);
    }

    public static void e(String tag, String msg) {
        write(ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        write(ERROR, tag, msg, t);
    }

    public static void i(String tag, String msg, Throwable t) {
        write(INFO, tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void exception(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
