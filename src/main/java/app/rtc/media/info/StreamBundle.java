/*
 * Groups a w0 value, a list of MediaResourceInfo and a session id, all fixed at construction. The
 * list is stored and returned as the same reference, so changes made by the caller show through.
 */
package app.rtc.media.info;

import cn.rongcloud.rtc.core.w0;

import java.util.List;

public class StreamBundle {
    private final List<MediaResourceInfo> streams;
    private final String sessionId;
    private final w0 room;

    public StreamBundle(w0 room, List<MediaResourceInfo> streams, String sessionId) {
        this.room = room;
        this.streams = streams;
        this.sessionId = sessionId;
    }

    public List<MediaResourceInfo> getStreams() {
        return streams;
    }

    public String getSessionId() {
        return sessionId;
    }

    public w0 getRoom() {
        return room;
    }
}
