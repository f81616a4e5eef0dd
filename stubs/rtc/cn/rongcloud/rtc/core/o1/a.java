package cn.rongcloud.rtc.core.o1;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */

import java.util.HashMap;
import java.util.Map;

import rtc.model.RateControlMode;

/** Global audio / codec settings of the engine. */
public class a {
    static int sampleRate;
    static int audioSource;
    static boolean stereo;
    static final Map<String, String> options = new HashMap<>();
    static int bitrate;
    static RateControlMode rateControl;
    static int minBitrate;
    static boolean hardwareEncoder;
    static boolean hardwareDecoder;
    static b scenario = b.SPEECH;

    public static void g(int value) {
        sampleRate = value;
    }

    public static void h(int value) {
        audioSource = value;
    }

    public static void i(boolean value) {
        stereo = value;
    }

    public static void j(Map<String, String> value) {
        options.clear();
        if (value != null) {
            options.putAll(value);
        }
    }

    public static void k(int value) {
        bitrate = value;
    }

    public static void l(RateControlMode value) {
        rateControl = value;
    }

    public static void m(int value) {
        minBitrate = value;
    }

    public static void n(boolean value) {
        hardwareEncoder = value;
    }

    public static void p(boolean value) {
        hardwareDecoder = value;
    }

    public static void o(b value) {
        scenario = value;
    }

    public enum b {
        MUSIC, SPEECH
    }
}
