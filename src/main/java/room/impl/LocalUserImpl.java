/*
 * Keeps the local user's list of stream sessions and a role value, and passes track publish and
 * unsubscribe requests to the engine singleton. addStreams, removeStream, releaseStreams and
 * updateStreamInfo each call the engine's isOnEngineThread before touching the list. getTracks and
 * getStreams return copies, so callers cannot change the list through them. setRole stores the
 * role locally and also sends it to the engine as user data.
 */
package room.impl;

import android.text.TextUtils;

import rtc.api.RtcEngine;
import rtc.api.RtcTrackManager;
import app.listener.TaskListener;
import app.rtc.session.BaseSessionInfo;
import app.rtc.session.RtcEngineControl;
import app.rtc.session.ScenarioSession;
import app.rtc.session.SessionInfo;
import app.room.state.RtcEngineImpl;
import rtc.model.SessionType;
import app.rtc.outstream.AbstractStreamImpl;
import app.rtc.outstream.BaseStreamImpl;
import app.rtc.outstream.TinyVideoStreamImpl;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.support.RtcUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalUserImpl extends UserBase implements RtcTrackManager {

    private String role;
    /**
     * Holds each session once by equals, since addStreams skips entries already present.
     * removeStream, releaseStreams and updateStreamInfo work on this list in place.
     */
    protected List<BaseSessionInfo> streams = new ArrayList<>();

    public LocalUserImpl(String userId, String userName) {
        super(userId, userName);
    }

    @Override
    public List<BaseSessionInfo> getTracks() {
        List<BaseSessionInfo> result = null;
        // Works on a copy, so dropping the tiny stream below leaves the field unchanged.
        result = new ArrayList<>(streams);
        if (result.isEmpty()) {
            return result;
        }
        // Only the first TinyVideoStreamImpl found is dropped. For example, [audio, camera, tiny]
        // becomes [audio, camera].
        BaseSessionInfo exclude = null;
        for (BaseSessionInfo info : result) {
            if (info instanceof TinyVideoStreamImpl) {
                exclude = info;
                break;
            }
        }
        if (exclude != null) {
            result.remove(exclude);
        }
        return result;
    }

    @Override
    public void publishTracks(List<? extends SessionInfo> tracks, TaskListener listener) {
        RtcEngineImpl.getInstance().unsubscribeStreams(tracks, listener);
    }

    @Override
    public void unsubscribeStreams(List<? extends BaseSessionInfo> streams, TaskListener listener) {
        ((RtcEngineImpl) RtcEngine.getInstance()).publishStreams(streams, listener);
    }

    @Override
    public void unpublishTracks(List<? extends SessionInfo> tracks, TaskListener listener) {
        RtcEngineImpl.getInstance().subscribeStreams(tracks, listener);
    }

    public void addStreams(List<BaseSessionInfo> streams) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // Input that RtcUtils.isEmptyCollection reports as empty leaves the list as it is.
        if (RtcUtils.isEmptyCollection(streams)) {
            return;
        }
        for (BaseSessionInfo streamInfo : streams) {
            // contains uses equals, so adding [a, b] while the list holds [a] appends only b, and
            // the order of earlier entries is kept.
            if (!this.streams.contains(streamInfo)) {
                this.streams.add(streamInfo);
            }
        }
    }

    public ScenarioSession getRoomEngine() {
        return RtcEngine.getInstance().getAudioEngine();
    }

    public RtcEngineControl getRoomInfo() {
        return RtcEngine.getInstance().getVideoEngine();
    }

    public String getRole() {
        return role;
    }

    public List<BaseSessionInfo> getStreams() {
        return new ArrayList<>(streams);
    }

    public void releaseStreams() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        Iterator<BaseSessionInfo> iterator = this.streams.iterator();
        while (iterator.hasNext()) {
            BaseSessionInfo streamInfo = iterator.next();
            // Streams whose app id is the literal "RongCloudRTC" keep their resources and only
            // have their uri cleared; every other stream is released. Each entry must be a
            // BaseStreamImpl, or the cast throws ClassCastException.
            String streamUri = streamInfo.getAppId();
            boolean noCdn = TextUtils.equals(streamUri, "RongCloudRTC");
            BaseStreamImpl impl = (BaseStreamImpl) streamInfo;
            if (!noCdn) {
                impl.release();
            } else {
                impl.setUri(null);
            }
        }
        // Emptied after the loop rather than through the iterator, so every entry is visited
        // before any is dropped.
        this.streams.clear();
    }

    /**
     * Removes at most one entry: the first that is the same object, or has the same kind and either
     * the same user id or the same tag. The user id is the stream id, which the audio and camera
     * streams share. A null argument is ignored.
     */
    public void removeStream(BaseSessionInfo scopeStream) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        if (scopeStream == null) {
            return;
        }
        Iterator<BaseSessionInfo> iterator = streams.iterator();
        while (iterator.hasNext()) {
            final BaseSessionInfo info = iterator.next();
            // For example, passing a new audio object with the same user id as a stored audio
            // stream removes the stored one, even though the two are different objects.
            if (info == scopeStream ||
                    (TextUtils.equals(info.getUserId(), scopeStream.getUserId()) && info.getKind() == scopeStream.getKind()) ||
                    (TextUtils.equals(scopeStream.getAppId(), info.getAppId()) && info.getKind() == scopeStream.getKind())) {
                iterator.remove();
                break;
            }
        }

    }

    public void setRole(String role, TaskListener callback) {
        // The field is set before the engine call, so getRole returns the new value whatever the
        // callback later reports.
        this.role = role;
        RtcEngineImpl.getInstance().putInnerData(SessionType.USER, "role", role,
                null,callback);
    }

    /**
     * Each stored stream takes its info from the first resource with the same media type and a tag
     * equal to the stream's app id. Streams with no matching resource are left unchanged.
     */
    public void updateStreamInfo(List<MediaResourceInfo> resources) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        final Iterator<BaseSessionInfo> iterator = streams.iterator();
        while (iterator.hasNext()) {
            final BaseSessionInfo info = iterator.next();
            for (MediaResourceInfo resource : resources) {
                if (resource.getMediaType() == info.getKind() && resource.getTag().equals(info.getAppId())) {
                    ((AbstractStreamImpl) info).applyStreamInfo(resource);
                    break;
                }
            }
        }
    }

}
