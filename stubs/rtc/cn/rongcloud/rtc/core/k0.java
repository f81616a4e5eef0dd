package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */

import java.util.ArrayList;
import java.util.List;

/** Media constraints. */
public class k0 {
    public final List<a> a = new ArrayList<>();
    public final List<a> b = new ArrayList<>();

    @Override
    public String toString() {
        return "mandatory: " + a + ", optional: " + b;
    }

    public static class a {
        private final String key;
        private final String value;

        public a(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String a() {
            return key;
        }

        public String b() {
            return value;
        }

        @Override
        public String toString() {
            return key + ": " + value;
        }
    }
}
