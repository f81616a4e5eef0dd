package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Texture view renderer. */
public class v implements l1 {
    protected final Object context;
    private boolean audioEnabled;

    public v(Object context) {
        this.context = context;
    }

    public void J(boolean enabled) {
    }

    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void B() {
    }
}
