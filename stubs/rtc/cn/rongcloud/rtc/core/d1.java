package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */

import android.os.Handler;
import android.os.HandlerThread;

/** Capture thread helper. */
public class d1 {
    private final HandlerThread thread;
    private final Handler handler;

    private d1(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static d1 p(String name, s.a context) {
        return new d1(name);
    }

    public Handler s() {
        return handler;
    }

    /** Releases the thread. */
    public void r() {
        thread.quitSafely();
    }
}
