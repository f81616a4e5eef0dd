/*
 * Declares the publish and subscribe operations a backend provides: prepare and release, SDP
 * exchange, publish, unpublish, subscribe, unsubscribe and reconnect over PublishedStream lists,
 * plus live subscription by token or URL, voice settings, stopping local audio and setting the
 * camera stream. List operations take a PubSubRequest whose type argument matches the result type
 * that RtcPubSubManager's tasks produce for the same kind of call, such as a StreamSnapshot for an
 * SDP exchange.
 */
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

public interface PubSubListener {
    void release();
    void exchangeSdp(boolean sync, List<? extends PublishedStream> added, List<? extends PublishedStream> removed, PubSubRequest<StreamSnapshot> request);
    void setConnectionListener(ChatContext chatContext);
    void onSubscribeLive(List<? extends PublishedStream> list, String token, String sessionId, StreamProfile psp, TaskListener listener);
    void prepare(String userId, int maxCount, StatusReporter reporter);
    void exchangeVideoSize(List<? extends PublishedStream> list, List<PublishedStream> oldStreams, PubSubRequest request);
    void stopLocalAudio();
    @Deprecated
    void subscribeLive(String liveUrl, StreamProfile profile, TaskListener taskListener);
    void onSubscribeLiveUrl(String liveUrl, StreamProfile psp, String roomId, TypedListener<List<MediaResourceInfo>> listener);
    void applyVoiceInfo(k0 constraints);
    void reconnect(boolean needSync, List<? extends PublishedStream> list, List<PublishedStream> oldStreams, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> request);
    void publish(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> request);
    void subscribe(List<? extends PublishedStream> added, List<? extends PublishedStream> newPublishedTracks, PubSubRequest request);
    void unpublish(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, PubSubRequest<List<MediaResourceInfo>> request);
    void unsubscribe(List<? extends PublishedStream> added, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> oldTracks, boolean needRepublish, PubSubRequest request);
    void setCameraStream(PublishedStream stream);
}
