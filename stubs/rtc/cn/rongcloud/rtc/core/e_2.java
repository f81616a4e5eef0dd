package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */

import android.content.Context;

/** Camera enumerator: the device has no camera here, so the list is empty. */
public class e_2 implements j_2 {
    private final boolean captureToTexture;

    public e_2(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    /** Name of the camera at an index, or null. */
    public static String h(int index) {
        return null;
    }

    public l_2 a(String name, l_2.a events) {
        return null;
    }

    public String[] b() {
        return new String[0];
    }

    /** Whether the named camera faces the user. */
    public boolean c(String name) {
        return name != null && name.toLowerCase(java.util.Locale.US).contains("front");
    }
}
