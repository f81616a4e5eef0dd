package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final String id;
    public final List<MediaStreamTrack> tracks = new ArrayList<>();

    public MediaStream(String id) {
        this.id = id;
    }

    /** Adds a video track. */
    public boolean a(VideoTrack track) {
        return b(track);
    }

    /** Adds a track. */
    public boolean b(MediaStreamTrack track) {
        if (track == null || tracks.contains(track)) {
            return false;
        }
        return tracks.add(track);
    }

    /** Removes every track. */
    public void c() {
        tracks.clear();
    }

    /** Removes a track. */
    public boolean d(MediaStreamTrack track) {
        return tracks.remove(track);
    }
}
