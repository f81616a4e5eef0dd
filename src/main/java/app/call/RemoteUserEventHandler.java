/*
 * Adapts room events from the RTC layer to the CallStatsListener given at construction, such as
 * EngineMessageListener, which turns them into handler messages. Mute and enable changes, joins,
 * leaves and stream lists become listener calls, and streams whose app id is "RongCloudRTC" are
 * kept out of publish and unpublish reports. When members are added or removed, it also asks the
 * room's track manager to act on the same stream list. After a successful call on add, it replays
 * mute states for streams that are already disabled. Every listener call is guarded against a null
 * listener.
 */
package app.call;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class RemoteUserEventHandler extends app.listener.ConversationListener {
    private CallStatsListener listener;

    public RemoteUserEventHandler(CallStatsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onKicked(String roomId, String reason) {
        // Reports a kick as onFirstRemoteVideoFrame with the room id and zeroed stats. Through
        // EngineMessageListener this posts 209 with the room id as obj; reason is not passed on.
        if (listener != null) {
            listener.onFirstRemoteVideoFrame(roomId, 0, 0, 0);
        }

    }

    @Override
    public void onSync(List<app.rtc.session.SessionInfo> sessions) {
    }

    @Override
    public void onProfile(io.rong.imlib.model.Message2 info) {
    }

    @Override
    public void onJoined(rtc.api.RtcStreamManager user, app.rtc.session.SessionInfo session, boolean mute) {
        // Passes mute unchanged to onUserMuteAudio.
        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserAudioStreamMute()-> userid :" + user.getUserId() + ", mute :" + mute);

        if (listener != null) {
            listener.onUserMuteAudio(user.getUserId(), mute);
        }
    }

    @Override
    public void onLeft(rtc.api.RtcStreamManager user, app.rtc.session.SessionInfo session, boolean enabled) {
        // Passes enabled unchanged as the second argument of onUserMuteVideo.
        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserVideoStreamEnabled()-> userid :" + user.getUserId() + ", enable :" + enabled);
        if (listener != null) {
            listener.onUserMuteVideo(user.getUserId(), enabled);
        }
    }

    @Override
    public void onMessageReceived(List<app.rtc.session.SessionInfo> streams) {
    }

    @Override
    public void onMembersAdded(final rtc.api.RtcStreamManager user, final List<app.rtc.session.SessionInfo> sessions) {
        // sessions must be non-null, since its size is read at once.
        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserPublishResource()->publishResource size \uff1b" + sessions.size());
        // Set when any scanned session has app id "RongCloudRTC". A true value later reports the
        // user as joined with userType 1 and joinType 1.
        boolean screenZoom = false;

        app.rtc.session.SessionInfo stream;
        for (int i = 0; i < sessions.size(); ++i) {
            stream = sessions.get(i);
            if (TextUtils.equals(stream.getAppId(), "RongCloudRTC")) {
                screenZoom = true;
            }

            // Only the first VideoSession is handled: its size is set to NORMAL, it is reported as
            // published unless its app id is "RongCloudRTC", and the loop stops. Sessions after it
            // are not scanned for the flag. So [audio RongCloudRTC, video X] sets the flag and
            // reports X, while [video X, audio RongCloudRTC] reports X and leaves the flag false.
            // With a null listener, no video session stops the loop.
            if (stream instanceof app.rtc.session.VideoSession && this.listener != null) {
                ((app.rtc.session.VideoSession) stream).setStreamSize(rtc.model.StreamSize.NORMAL);
                if (!TextUtils.equals(stream.getAppId(), "RongCloudRTC")) {
                    this.listener.onRemoteUserPublishStream(user.getUserId(), stream.getUserId(), stream.getAppId());
                }
                break;
            }
        }

        if (screenZoom && this.listener != null) {
            this.listener.onUserJoined(user.getUserId(), 1, 1);
        }

        // Room and track manager are looked up when the event arrives. If either is null, the
        // error is logged and neither the tracks call nor the replay happens.
        rtc.api.RtcRoomController room = rtc.api.RtcEngine.getInstance().getRoomController();
        if (room == null) {
            app.rtc.support.RtcLog.logError("RongRTCEventHandler", "onRemoteUserPublishResource RCRTCRoom is Null");
        } else {
            rtc.api.RtcTrackManager localUser = room.getTrackManager();
            if (localUser == null) {
                app.rtc.support.RtcLog.logError("RongRTCEventHandler", "onRemoteUserPublishResource RCRTCLocalUser is Null");
            } else {

                // On success the mute states of these same sessions are replayed; on failure only
                // the code is logged.
                localUser.unpublishTracks(sessions, new app.listener.TaskListener() {
                    @Override
                    public void execute() {
                        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserPublishResource()->subscribeResources\uff1a " + user.getUserId() + "  success");
                        RemoteUserEventHandler.this.replayMediaStates(user, sessions);
                    }

                    @Override
                    public void deliver(rtc.model.RTCErrorCode code) {
                        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserPublishResource()->subscribeResources\uff1a " + user.getUserId() + "   failed\uff0cerrorCode \uff1a" + code);
                    }
                });

            }
        }
    }

    /**
     * 对已禁用的视频流和音频流补发对应的静音通知
     */
    private void replayMediaStates(
            rtc.api.RtcStreamManager user, List<app.rtc.session.SessionInfo> streams) {

        // Without a user id the notifications would have no target, so the whole replay is
        // skipped.
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            io.rong.common.h_2.b("RongRTCEventHandler", "publish Replacement message. error .");
            return;
        }

        for (app.rtc.session.SessionInfo stream : streams) {
            if (stream == null ||
                    stream.getNoiseMode() == null ||
                    stream.getKind() == null ||
                    listener == null) {
                continue;
            }

            // Disabled video reports mute flag false and disabled audio reports true. Streams of
            // any other kind or noise mode send nothing.
            if (stream.getKind() == rtc.model.StreamKind.VIDEO &&
                    stream.getNoiseMode() == rtc.model.DenoiseState.DISABLED) {
                io.rong.common.h_2.d("RongRTCEventHandler", "publish Replacement message.onUserMuteVideo .. userid :" + user.getUserId());
                listener.onUserMuteVideo(user.getUserId(), false);
            } else if (stream.getKind() == rtc.model.StreamKind.AUDIO &&
                    stream.getNoiseMode() == rtc.model.DenoiseState.DISABLED) {
                io.rong.common.h_2.d("RongRTCEventHandler", "publish Replacement message.onUserMuteAudio .. userid :" + user.getUserId());
                listener.onUserMuteAudio(user.getUserId(), true);
            }
        }
    }

    @Override
    public void onMembersRemoved(rtc.api.RtcStreamManager user, List<app.rtc.session.SessionInfo> sessions) {
        // Only VIDEO streams outside "RongCloudRTC" are reported as unpublished, unlike
        // onChatClosed, which reports streams of every kind.
        Iterator iterator = sessions.iterator();
        while (iterator.hasNext()) {
            app.rtc.session.SessionInfo stream = (app.rtc.session.SessionInfo) iterator.next();
            if (this.listener != null && stream.getKind() == rtc.model.StreamKind.VIDEO && !TextUtils.equals("RongCloudRTC", stream.getAppId())) {
                this.listener.onRemoteUserUnpublishStream(user.getUserId(), stream.getUserId(), stream.getAppId());
            }
        }

        rtc.api.RtcRoomController room = rtc.api.RtcEngine.getInstance().getRoomController();
        if (room == null) {
            app.rtc.support.RtcLog.logError("RongRTCEventHandler", "onRemoteUserUnpublishResource RCRTCRoom is Null");
        } else {
            rtc.api.RtcTrackManager localUser = room.getTrackManager();
            if (localUser == null) {
                app.rtc.support.RtcLog.logError("RongRTCEventHandler", "onRemoteUserUnpublishResource RCRTCLocalUser is Null");
            } else {
                // The outcome of this call is only logged.
                localUser.publishTracks(sessions, new app.listener.TaskListener() {
                    @Override
                    public void execute() {
                        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserUnPublishResource()->onUiSuccess");
                    }

                    @Override
                    public void deliver(rtc.model.RTCErrorCode code) {
                        io.rong.common.h_2.b("RongRTCEventHandler", "onRemoteUserUnPublishResource()->onUiFailed : " + code.getCode());
                    }
                });
            }
        }
    }

    @Override
    public void onLegacyNotice(String userId, String type) {

    }

    @Override
    public void onChatOpened(rtc.api.RtcStreamManager user) {
        if (listener != null) {
            io.rong.common.h_2.d("RongRTCEventHandler", "remote user: " + user.getUserId() + " join (signal)");
            // This sends userType 1 and joinType 2, while h sends 1 and 1; the pair is all that separates the
            // two events.
            listener.onUserJoined(user.getUserId(), 1, 2);
        }
    }

    @Override
    public void onChatClosed(rtc.api.RtcStreamManager user) {
        // Offline is reported before any unpublish, so a user with no stream list is still marked
        // offline.
        if (listener != null) {
            listener.onUserOffline(user.getUserId(), 0);
            List<app.rtc.session.SessionInfo> streams = user.getStreams();
            if (streams == null) {
                return;
            }

            Iterator iterator = streams.iterator();

            while (iterator.hasNext()) {
                app.rtc.session.SessionInfo stream = (app.rtc.session.SessionInfo) iterator.next();
                if (!TextUtils.equals("RongCloudRTC", stream.getAppId())) {
                    listener.onRemoteUserUnpublishStream(user.getUserId(), stream.getUserId(), stream.getAppId());
                }
            }
        }
    }

    @Override
    public void onChatCleared(rtc.api.RtcStreamManager user) {
        // Follows the same steps as onChatClosed: offline first, then an unpublish for each stream
        // outside "RongCloudRTC".
        if (listener != null) {
            listener.onUserOffline(user.getUserId(), 0);
            List<app.rtc.session.SessionInfo> streams = user.getStreams();
            if (streams == null) {
                return;
            }

            Iterator iterator = streams.iterator();

            while (iterator.hasNext()) {
                app.rtc.session.SessionInfo stream = (app.rtc.session.SessionInfo) iterator.next();
                if (!TextUtils.equals("RongCloudRTC", stream.getAppId())) {
                    listener.onRemoteUserUnpublishStream(user.getUserId(), stream.getUserId(), stream.getAppId());
                }
            }
        }

    }
}
