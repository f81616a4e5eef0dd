package rtc.pubsub;

import android.util.Pair;

import cn.rongcloud.rtc.core.k0;

import app.listener.ChatContext;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.media.info.StreamSnapshot;
import app.rtc.session.SessionCallback;

import rtc.model.StreamProfile;

import java.util.List;

/**
 * Receives publish, subscribe and stream-sync events. The lists use wildcards so callers can pass
 * lists of any PublishedStream subtype. The PubSubRequest type parameter names the result type
 * each call expects.
 */
public interface PubSubListener {
    void onConnectionReady();
    void syncStreams(boolean sync, List<? extends PublishedStream> added, List<? extends PublishedStream> removed, PubSubRequest<StreamSnapshot> request);
    void onRemoteSdp(ChatContext chatContext);
    void onSubscribeLive(List<? extends PublishedStream> list, String token, String sessionId, StreamProfile psp, TaskListener listener);
    void onTrackStatus(String status, int resource, StatusReporter reporter);
    void onUnpublish(List<? extends PublishedStream> list, List<PublishedStream> oldStreams, PubSubRequest request);
    void onDisconnect();
    @Deprecated
    void onSubscribeLegacy(String streams, StreamProfile pubSubExtra, TaskListener taskListener);
    void onSubscribeLiveUrl(String liveUrl, StreamProfile psp, String roomId, TypedListener<List<MediaResourceInfo>> listener);
    void onStreamEvent(k0 callback);
    /**
     * This Pair matches the result of publishLocalStreams: the published resources plus a
     * SessionCallback, which RtcPubSubManager sets to null for meeting rooms.
     */
    void onPublishResult(boolean needSync, List<? extends PublishedStream> list, List<PublishedStream> oldStreams, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> listener);
    void onPublishAll(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> listener);
    void onSubscribeStreams(List<? extends PublishedStream> added, List<? extends PublishedStream> newPublishedTracks, PubSubRequest listener);
    void onSyncStreams(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, PubSubRequest<List<MediaResourceInfo>> listener);
    void onUpdateStreams(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, boolean needRepublish, PubSubRequest taskListener);
    void onStreamRemoved(PublishedStream stream);
}
