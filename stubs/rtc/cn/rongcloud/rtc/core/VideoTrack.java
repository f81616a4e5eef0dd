package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<l1> sinks = new ArrayList<>();
    private final Source source = new Source();

    public VideoTrack(String id) {
        super(id);
    }

    /** Adds a sink. */
    public void f(l1 sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    /** Removes a sink. */
    public void h(l1 sink) {
        sinks.remove(sink);
    }

    /** The video source of the track. */
    public Source g() {
        return source;
    }

    public static class Source {
        public int width;
        public int height;
        public int fps;

        /** Adapts the output format. */
        public void a(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        /** The capturer observer that takes camera frames for this source. */
        public m_2 c() {
            return new m_2() {
                @Override
                public void A() {
                }

                @Override
                public void B(boolean success) {
                }

                @Override
                public void onFrame(j1 frame) {
                }
            };
        }
    }
}
