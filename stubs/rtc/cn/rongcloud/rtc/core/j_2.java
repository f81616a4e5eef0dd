package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Camera enumerator. */
public interface j_2 {
    l_2 a(String name, l_2.a events);

    String[] b();

    boolean c(String name);
}
