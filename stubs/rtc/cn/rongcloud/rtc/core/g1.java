package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Video capturer. */
public interface g1 {
    /** Stops capture. */
    void c() throws InterruptedException;
}
