/*
 * Common state for a media stream: kind, stream id, uri, tag, owning user, resource state, an
 * enabled flag and the current track. The enabled flag outlives tracks: setPaused stores it and
 * applies it to the present track, and setTrack applies it to each new track. As a result, a track
 * set after pausing starts disabled. pause and refresh are empty hooks for subclasses, and release
 * drops only the track reference.
 */
package app.rtc.outstream;

import cn.rongcloud.rtc.core.MediaStreamTrack;

import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcLogUtil;
import rtc.model.DenoiseState;
import rtc.model.SessionConfig;
import rtc.model.StreamKind;
import rtc.pubsub.PublishedStream;

/**
 * Room StreamImpl
 *
 */

public class BaseStreamImpl implements SessionConfig, PublishedStream {
    private StreamKind type;
    protected String streamId;
    private String uri;
    protected String tag;
    private String userId;
    private DenoiseState resourceState = DenoiseState.NORMAL;
    private boolean enabled = true;
    protected MediaStreamTrack mediaTrack;

    public BaseStreamImpl(String tag, StreamKind type, String streamId) {
        this.tag = tag;
        this.type = type;
        this.streamId = streamId;
    }

    /**
     * Returns an empty string instead of failing when there is no track or the track's id call
     * throws, so it can be used in log lines at any point.
     */
    protected String getMediaTrackId() {
        MediaStreamTrack track =  this.mediaTrack;
        if(track == null) {
            return "";
        }
        try {
            return track.d();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getAppId() {
        return tag;
    }

    @Override
    public StreamKind getKind() {
        return type;
    }

    @Override
    public String getUserId() {
        return streamId;
    }

    public String getUserId2() {
        return userId;
    }

    @Override
    public String getTrackId() {
        return uri;
    }

    @Override
    public DenoiseState getNoiseMode() { return resourceState; }

    @Override
    public MediaStreamTrack getTrack() { return mediaTrack; }

    /**
     * The log records the id of the track being replaced, since the field still holds the old one
     * at that point. A null track is ignored, so the previous track stays in place rather than
     * being cleared.
     */
    @Override
    public void setTrack(MediaStreamTrack track) {
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.SETTRACK,"streamId|trackId", streamId, getMediaTrackId());
        if(track == null) return;
        mediaTrack = track;
        mediaTrack.e(enabled);
    }

    @Override
    public String toString() {
        return "RCStreamImpl{" +
                "streamId='" + streamId + '\'' +
                ", type=" + type +
                ", uri='" + uri + '\'' +
                ", tag='" + tag + '\'' +
                ", userId='" + userId + '\'' +
                ", resourceState=" + resourceState +
                ", enable=" + enabled +
                '}';
    }

    /**
     * Joins the two parts with an underscore: publisher "u1" and mid "m2" give "u1_m2", and a null
     * part becomes the text "null".
     */
    public static String buildId(String publisher, String mid) {
        return String.format("%s_%s", publisher, mid);
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(StreamKind type) {
        this.type = type;
    }

    protected void setUserId(String userId) {
        this.userId = userId;
    }

    public void setResourceState(DenoiseState resourceState) {
        this.resourceState = resourceState;
    }

    /** Mutes (true) or unmutes the stream; the flag is applied to the current and later tracks. */
    public void setPaused(boolean paused) {
        // The stored flag is the inverse of paused, so pausing disables the track.
        this.enabled = !paused;
        if (mediaTrack != null) {
            mediaTrack.e(enabled);
        }
    }

    /** Lifecycle hook: the app went to the background. */
    public void pause() {
    }

    /** Lifecycle hook: the stream is refreshed after a reconnect. */
    public void refresh() {
    }

    public void release() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        mediaTrack = null;
    }
}
