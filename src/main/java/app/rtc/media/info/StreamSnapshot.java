package app.rtc.media.info;

import cn.rongcloud.rtc.core.w0;

import java.util.List;

import org.json.JSONObject;

/**
 * description：流快照
 */
public class StreamSnapshot {
    private w0 extra;//房间
    private List<MediaResourceInfo> localStreams;//本地流快照
    private JSONObject extra2;//用于扩展
    private List<MediaResourceInfo> remoteStreams;//远端流快照

    public StreamSnapshot() {
    }

    /**
     * Stores the given objects and lists as passed in. The no-argument constructor leaves every
     * field null.
     */
    public StreamSnapshot(w0 extra, List<MediaResourceInfo> localStreams, JSONObject extra2, List<MediaResourceInfo> remoteStreams) {
        this.extra = extra;
        this.localStreams = localStreams;
        this.extra2 = extra2;
        this.remoteStreams = remoteStreams;
    }

    /**
     * Returns extra2, the JSON object. The w0 field named extra is read through getRoom instead.
     */
    public JSONObject getExtra() {
        return extra2;
    }

    public List<MediaResourceInfo> getRemoteStreams() {
        return remoteStreams;
    }

    public List<MediaResourceInfo> getLocalStreams() {
        return localStreams;
    }

    public w0 getRoom() {
        return extra;
    }
}
