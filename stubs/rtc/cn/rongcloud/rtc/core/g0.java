package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Engine initialisation. */
public class g0 {
    private static boolean initialized;

    public static synchronized void a() {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
