package io.rong.common;

/** Log calls under short names: a info, b error, c error with cause, d debug, e warning. */
public class h_2 extends RLog {

    public static void a(String tag, String msg) {
        i(tag, msg);
    }

    public static void b(String tag, String msg) {
        RLog.e(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        w(tag, msg);
    }
}
