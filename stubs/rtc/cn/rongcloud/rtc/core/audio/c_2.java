package cn.rongcloud.rtc.core.audio;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Holder of the engine microphone stream. */
public class c_2 {
    private static final c_2 instance = new c_2();
    private Object stream;

    public static c_2 a() {
        return instance;
    }

    public void b(Object stream) {
        this.stream = stream;
    }
}
