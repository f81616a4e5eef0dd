package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    public MediaStreamTrack(String id) {
        this.id = id;
    }

    /** Track id. */
    public String d() {
        return id;
    }

    /** Enables or disables the track; returns whether the state was taken. */
    public boolean e(boolean enabled) {
        this.enabled = enabled;
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
