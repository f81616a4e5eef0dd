package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */

import app.listener.BaseListener;

/** Audio observer. */
public class u0 {
    private BaseListener last;

    /** Scenario changed. */
    public void g() {
    }

    /** Room event. */
    public void h(BaseListener event) {
        last = event;
    }
}
