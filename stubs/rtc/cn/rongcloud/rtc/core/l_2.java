package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */

import android.content.Context;

/** Camera capturer. */
public interface l_2 extends g1 {
    void b(d1 helper, Context context, m_2 observer);

    void d(int width, int height, int fps, int displayRotation, int captureOrientation);

    void e(String cameraName, c_2 handler);

    /** Releases the capturer. */
    void a();

    /** Camera events. */
    interface a {
        void a();

        void b(String error);

        void c(String name);

        void d(String name);

        void e();

        void f();

        void g();
    }

    /** Camera switch result. */
    interface c_2 {
        void a(String error);

        void b(boolean front);
    }
}
