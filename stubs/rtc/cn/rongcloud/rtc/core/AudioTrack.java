package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
public class AudioTrack extends MediaStreamTrack {
    private final AudioSource source = new AudioSource();

    public AudioTrack(String id) {
        super(id);
    }

    /** The audio source of the track. */
    public AudioSource f() {
        return source;
    }
}
