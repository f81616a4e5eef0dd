/*
 * Bundles a w0 value kept as remoteSdp with local and remote MediaResourceInfo lists and an
 * extension JSONObject. The fields are set only by the four-argument constructor. The no-arg
 * constructor leaves all four null, so every getter then returns null.
 */
package app.rtc.media.info;

import cn.rongcloud.rtc.core.w0;

import java.util.List;

import org.json.JSONObject;

/**
 * description：流快照
 */
public class StreamSnapshot {
    private w0 remoteSdp;
    private List<MediaResourceInfo> localStreams;//本地流快照
    private JSONObject extra;//用于扩展
    private List<MediaResourceInfo> remoteStreams;//远端流快照

    public StreamSnapshot() {
    }

    /**
     * Stores both lists and the JSON object as passed, without copying, so later changes by the
     * caller show through the getters.
     */
    public StreamSnapshot(w0 remoteSdp, List<MediaResourceInfo> localStreams, JSONObject extra, List<MediaResourceInfo> remoteStreams) {
        this.remoteSdp = remoteSdp;
        this.localStreams = localStreams;
        this.extra = extra;
        this.remoteStreams = remoteStreams;
    }

    /**
     * Returns extra, the JSON object. The remote SDP is read through getRemoteSdp instead.
     */
    public JSONObject getExtra() {
        return extra;
    }

    public List<MediaResourceInfo> getRemoteStreams() {
        return remoteStreams;
    }

    public List<MediaResourceInfo> getLocalStreams() {
        return localStreams;
    }

    public w0 getRemoteSdp() {
        return remoteSdp;
    }
}
