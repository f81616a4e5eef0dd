package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Camera capturer that knows its camera name. */
public interface d_2 extends l_2 {
    String P();
}
