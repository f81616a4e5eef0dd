package cn.rongcloud.rtc.core.audio;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */

import android.content.Context;

import cn.rongcloud.rtc.core.t0;
import cn.rongcloud.rtc.core.u0;

/** Audio device module builder. */
public class CustomAudioDeviceModule {
    public static b d(Context context) {
        return new b(context);
    }

    public static class b {
        final Context context;
        int sampleRate;
        int channels;
        boolean hardwareAec;
        boolean hardwareNs;

        b(Context context) {
            this.context = context;
        }

        public b c(int value) {
            sampleRate = value;
            return this;
        }

        public b d(int value) {
            channels = value;
            return this;
        }

        public b e(boolean value) {
            hardwareAec = value;
            return this;
        }

        public b f(boolean value) {
            hardwareNs = value;
            return this;
        }

        public a a(t0 router, u0 observer) {
            return new a();
        }

        public a b(AudioEffect effect, AudioSink sink, t0 router, u0 observer) {
            return new a();
        }
    }
}
