package cn.rongcloud.rtc.core.audio;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Audio device module. */
public class a {
    private boolean released;
    private boolean earMonitoring;

    /** Plays the microphone back to the headset (ear monitoring). */
    public void setEarMonitoring(boolean enabled) {
        earMonitoring = enabled;
    }

    /** Releases the module. */
    public void a() {
        released = true;
    }
}
