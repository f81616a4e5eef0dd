package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */

import android.media.AudioManager;

/** Audio route / microphone mute controller. */
public class t0 {
    private final AudioManager audioManager;
    private boolean muted;
    private cn.rongcloud.rtc.core.audio.AudioEffect effect;

    public t0(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /** Whether the microphone is muted. */
    public boolean a() {
        return muted;
    }

    public void b(cn.rongcloud.rtc.core.audio.AudioEffect effect) {
        this.effect = effect;
    }

    /** Unmutes the microphone. */
    public void c() {
        muted = false;
    }

    /** Mutes the microphone. */
    public void d() {
        muted = true;
    }
}
