package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Capturer observer. */
public interface m_2 {
    void A();

    void B(boolean success);

    void onFrame(j1 frame);
}
