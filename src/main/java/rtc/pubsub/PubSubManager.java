/*
 * Owns one connection set at a time: prepare() tears down any earlier set, then builds a
 * ConnectionWatchdog, a HeartbeatScheduler on it, and an RtcPubSubManager that uses both. Most
 * public calls read the current manager under the object's lock and forward to one of its async
 * methods outside the lock. When prepare() has not run, or release() has cleared the manager,
 * those calls do nothing. Remote tracks from the connection become engine event 2060, and local
 * streams get native tracks in onStreamAdded before they are published.
 */
package rtc.pubsub;

import android.content.Context;
import android.util.Pair;

import java.util.List;

import app.cache.HeartbeatScheduler;
import app.listener.ChatContext;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.room.state.RtcEngineImpl;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.media.info.StreamSnapshot;
import app.rtc.session.SessionCallback;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.k0;
import room.impl.config.MediaConfig;
import rtc.model.StreamKind;
import rtc.model.StreamProfile;

/**
 * The engine's publish / subscribe service. prepare() opens the connection and the
 * RtcPubSubManager that works on it; the other calls are handed to that manager's task queue.
 * Local streams get their native track here just before they are published.
 */
public class PubSubManager implements PubSubListener, TrackListener {
    private final Context context;
    private final MediaConfig config;
    private final cn.rongcloud.rtc.core.audio.a audioSource;
    /**
     * Set by the constructor or applyVoiceInfo, and may be null. It is applied to each audio track
     * created later in onStreamAdded.
     */
    private k0 audioConstraints;
    private ConnectionWatchdog connection;
    private HeartbeatScheduler scheduler;
    /**
     * Null before prepare and after release. The forwarding methods read it only through
     * manager().
     */
    private RtcPubSubManager manager;
    private PublishedStream cameraStream;
    /**
     * The newest audio track created by onStreamAdded. stopLocalAudio and applyVoiceInfo act on
     * this track alone.
     */
    private AudioTrack localAudioTrack;

    public PubSubManager(Context context, MediaConfig config, cn.rongcloud.rtc.core.audio.a audioSource, k0 audioConstraints) {
        this.context = context;
        this.config = config;
        this.audioSource = audioSource;
        this.audioConstraints = audioConstraints;
    }

    /** Opens the connection for userId; at most maxCount local streams may be published. */
    @Override
    public synchronized void prepare(String userId, int maxCount, StatusReporter reporter) {
        // Runs under the lock before any new objects are built, so a second prepare releases the
        // first manager and scheduler instead of leaving two connections running.
        releaseConnection();
        connection = new ConnectionWatchdog();
        connection.setListener(new ConnectionWatchdog.Listener() {
            @Override
            public void onRemoteTrack(String streamId, String kind, MediaStreamTrack track) {
                // A stream id is "<userId>_<tag>": the room's stream of that user, tag and kind gets
                // the track (event 2060).
                int split = streamId.lastIndexOf('_');
                // Splits at the last underscore: "u1_cam" gives user "u1" and tag "cam", and
                // "a_b_c" gives user "a_b" and tag "c". Without an underscore, split is -1, so the
                // user part is "" and the tag is the whole id. Any kind other than the video name
                // is reported as AUDIO.
                RtcEngineImpl.getInstance().sendEventWithArgs(2060, streamId.substring(0, Math.max(split, 0)),
                        streamId.substring(split + 1), StreamKind.VIDEO.getName().equals(kind) ? StreamKind.VIDEO : StreamKind.AUDIO, track);
            }
        });
        // A missing config or a null interval hands 0 to the scheduler.
        Integer interval = config == null ? null : config.getStatusReportInterval();
        scheduler = new HeartbeatScheduler(connection, interval == null ? 0 : interval);
        // The engine's session tag is what the manager receives as its app key.
        String appKey = RtcEngineImpl.getInstance().getSessionTag();
        manager = new RtcPubSubManager(connection, appKey, this, maxCount, scheduler);
        // The reporter is optional. When given, it receives the new scheduler once everything is
        // built.
        if (reporter != null) {
            reporter.report(scheduler);
        }
    }

    /**
     * The read is synchronized, so callers see the manager that prepare or release last set on
     * another thread. Callers then use it without holding the lock.
     */
    private synchronized RtcPubSubManager manager() {
        return manager;
    }

    /**
     * Called only from prepare and release, which both hold the lock. The manager is released
     * before the scheduler is stopped, and all three references end up null.
     */
    private void releaseConnection() {
        if (manager != null) {
            manager.release();
        }
        manager = null;
        if (scheduler != null) {
            scheduler.stop();
        }
        scheduler = null;
        connection = null;
    }

    @Override
    public synchronized void release() {
        // Release also clears the audio track and camera stream references, so a later prepare
        // starts with no local track state from before.
        releaseConnection();
        if (audioSource != null) {
            audioSource.a();
        }
        localAudioTrack = null;
        cameraStream = null;
    }

    @Override
    public void exchangeSdp(boolean sync, List<? extends PublishedStream> added, List<? extends PublishedStream> removed, PubSubRequest<StreamSnapshot> request) {
        // With no manager, the request is not passed on, so nothing here ever answers it.
        RtcPubSubManager m = manager();
        if (m != null) {
            m.asyncExchangeSdp(sync, added, removed, request);
        }
    }

    @Override
    public synchronized void setConnectionListener(ChatContext chatContext) {
        // Affects only the current scheduler. prepare creates a new scheduler without this
        // listener, so it has to be set again after every prepare.
        if (scheduler != null) {
            scheduler.setListener(chatContext);
        }
    }

    @Override
    public void onSubscribeLive(List<? extends PublishedStream> list, String token, String sessionId, StreamProfile psp, TaskListener listener) {
        RtcPubSubManager m = manager();
        if (m != null) {
            m.asyncSubscribeLiveSdp(list, token, sessionId, psp, listener);
        }
    }

    @Override
    public void exchangeVideoSize(List<? extends PublishedStream> list, List<PublishedStream> oldStreams, PubSubRequest request) {
        RtcPubSubManager m = manager();
        if (m != null) {
            // Forwarded as asyncUnpublishStreams, with both lists and the request passed
            // unchanged.
            m.asyncUnpublishStreams(list, oldStreams, request);
        }
    }

    /** Stops sending local audio. */
    @Override
    public synchronized void stopLocalAudio() {
        // Acts only on the latest audio track from onStreamAdded. If no audio stream has been
        // added since the last release, nothing happens.
        if (localAudioTrack != null) {
            localAudioTrack.e(false);
        }
    }

    @Override
    public void subscribeLive(String liveUrl, StreamProfile profile, TaskListener taskListener) {
        RtcPubSubManager m = manager();
        if (m != null) {
            m.asyncSubscribeLive(liveUrl, profile, taskListener);
        }
    }

    @Override
    public void onSubscribeLiveUrl(String liveUrl, StreamProfile psp, String roomId, TypedListener<List<MediaResourceInfo>> listener) {
        RtcPubSubManager m = manager();
        if (m != null) {
            // The arguments are reordered here: the manager takes roomId first, then the profile,
            // then the live URL.
            m.asyncSubscribeLiveUrl(roomId, psp, liveUrl, listener);
        }
    }

    /** New audio constraints; applied to the local audio track at once. */
    @Override
    public synchronized void applyVoiceInfo(k0 constraints) {
        // The constraints are stored before being applied, so audio tracks created later also
        // receive them.
        audioConstraints = constraints;
        if (localAudioTrack != null) {
            localAudioTrack.f().a(constraints);
        }
    }

    @Override
    public void reconnect(boolean needSync, List<? extends PublishedStream> list, List<PublishedStream> oldStreams, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> request) {
        RtcPubSubManager m = manager();
        if (m != null) {
            // reconnect is forwarded as asyncSubscribeLiveStreams, carrying needSync and both
            // stream lists.
            m.asyncSubscribeLiveStreams(needSync, list, oldStreams, request);
        }
    }

    @Override
    public void publish(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> request) {
        RtcPubSubManager m = manager();
        if (m != null) {
            m.asyncPublishLocalStreams(added, newTracks, oldTracks, request);
        }
    }

    @Override
    public void subscribe(List<? extends PublishedStream> added, List<? extends PublishedStream> newPublishedTracks, PubSubRequest request) {
        RtcPubSubManager m = manager();
        if (m != null) {
            // subscribe is forwarded as asyncPublishSync with the added and newly published lists.
            m.asyncPublishSync(added, newPublishedTracks, request);
        }
    }

    @Override
    public void unpublish(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, PubSubRequest<List<MediaResourceInfo>> request) {
        RtcPubSubManager m = manager();
        if (m != null) {
            m.asyncSyncUnpublished(added, newTracks, oldTracks, request);
        }
    }

    @Override
    public void unsubscribe(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, boolean needRepublish, PubSubRequest request) {
        RtcPubSubManager m = manager();
        if (m != null) {
            // unsubscribe is forwarded as asyncPublish. needRepublish goes along, and the three
            // lists keep their order.
            m.asyncPublish(added, newTracks, oldTracks, needRepublish, request);
        }
    }

    /** Registers the engine's camera stream, which gets its video track when first published. */
    @Override
    public synchronized void setCameraStream(PublishedStream stream) {
        cameraStream = stream;
    }

    @Override
    public void onMissingStream(String streamId) {
        // Only logs; no track is created and nothing is retried for that stream.
        app.rtc.support.RtcLog.logError("PubSubManager", "no media stream for " + streamId);
    }

    /** Gives a local stream its native track before it is added to the connection. */
    @Override
    public synchronized void onStreamAdded(PublishedStream track) {
        // Null streams and streams that already hold a track are skipped. A stream added again
        // keeps its existing native track instead of getting a second one.
        if (track == null || track.getTrack() != null) {
            return;
        }
        // Every track created here takes its id from the stream's user id, so all local tracks of
        // one user share the same id.
        String trackId = track.getUserId();
        MediaStreamTrack mediaTrack;
        // Only VIDEO gets a video track; every other kind gets an audio track.
        if (track.getKind() == StreamKind.VIDEO) {
            mediaTrack = new VideoTrack(trackId);
        } else {
            AudioTrack audioTrack = new AudioTrack(trackId);
            // Constraints from the constructor or applyVoiceInfo are applied before the track is
            // attached. With none set, the track is left as created.
            if (audioConstraints != null) {
                audioTrack.f().a(audioConstraints);
            }
            // A second audio stream replaces the earlier reference, so later stopLocalAudio and
            // applyVoiceInfo calls reach only this newest track.
            localAudioTrack = audioTrack;
            mediaTrack = audioTrack;
        }
        // Attaching the track here is what makes the null check above skip this stream the next
        // time it is added.
        track.setTrack(mediaTrack);
    }
}
