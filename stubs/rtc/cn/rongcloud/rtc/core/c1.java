package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Stats report: id, type, timestamp and values. */
public class c1 {
    public final String a;
    public final String b;
    public final double c;
    public final a[] d;

    public c1(String id, String type, double timestamp, a[] values) {
        this.a = id;
        this.b = type;
        this.c = timestamp;
        this.d = values;
    }

    public static class a {
        public final String a;
        public final String b;

        public a(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }
}
