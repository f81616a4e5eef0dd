/*
 * Single entry point for RTC signaling that forwards room, attribute and cross-room calls to an
 * IM-side wrapper, and media calls such as SDP exchange, live subscribe and leave to a media-side
 * wrapper built on top of it. The manager registers itself as the media wrapper's MessageListener
 * and passes messages on to whichever listener was set last. Three media calls hold the calling
 * thread on a Result waiter until the media wrapper answers. Connection status is pushed in
 * through setConnectionState, cached for isConnected and forwarded to the media side.
 */
package rtc.signal;

import android.text.TextUtils;

import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.media.info.InviteInfo;
import app.rtc.media.info.StreamBundle;
import app.rtc.media.info.StreamSnapshot;

import cn.rongcloud.rtc.core.w0;

import io.rong.imlib.c1;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.r;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.z1;

import java.util.List;
import java.util.Map;

import rtc.model.ChannelProfile;
import rtc.model.RTCErrorCode;
import rtc.model.Result;
import rtc.model.SessionType;
import rtc.model.StreamProfile;
import rtc.pubsub.PublishedStream;

public class RtcManager implements MessageListener {

    // 直接隐式初始化就是线程安全的
    private static class InstanceHolder {
        private static RtcManager INSTANCE = new RtcManager();
    }

    public static RtcManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private MediaSignalWrapper signaling;
    private IMSignalWrapper connection;
    private MessageListener listener;
    /**
     * Starts UNCONNECTED, so isConnected is false until setConnectionState reports CONNECTED.
     */
    private ConnectionStatusListener.ConnectionStatus state = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    private RtcManager() {
        init();
    }

    private void init() {
        connection = new IMSignalWrapper();
        // connection must exist first because the media wrapper is built with it and with this
        // manager as its message sink.
        signaling = new MediaSignalWrapper(connection, this);
    }

    public void setListener(MessageListener listener) {
        // Replaces any earlier listener; null stops the relay.
        this.listener = listener;
    }

    public void setNotifyHandler(SignalNotifyHandler handler) {
        // Room notifications are registered on the IM wrapper, not the media one.
        connection.setMessageListener(handler);
    }

    public void setUserState(String roomId, String state, TaskListener listener) {
        connection.setUserState(roomId, state, listener);
    }

    public void setRtcToken(String rtcToken) {
        signaling.setRtcToken(rtcToken);
    }

    /**
     * Blocking form: passes true with no listener and returns setUserData's Result directly;
     * setResourceAttributes is the callback form.
     */
    public Result publishStreams(String roomId, r[] attributes, String messageName, r[] messageAttributes) {
        return connection.setUserData(roomId, attributes, messageName, messageAttributes, true, null);
    }

    public Result notifyResolutionChanged(String roomId, ChannelProfile roomType, String sessionTag, List<? extends PublishedStream> publishList) {
        // The waiter holds the calling thread and starts with CANCEL_OPERATOR as its error;
        // execute clears that error with null, deliver replaces it, and await returns the
        // resulting Result.
        Result.Waiter waiter = Result.waitingWithError(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        signaling.notifyResolutionChanged(roomId, roomType, sessionTag, publishList, new TaskListener() {
            @Override
            public void execute() {
                waiter.setError(null);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                waiter.setError(errorCode);
            }

        });
        return waiter.await();
    }

    public Result<StreamSnapshot> exchangeSdp(String roomId, w0 sdp, String sessionTag, List<? extends PublishedStream> publishList, List<? extends PublishedStream> subscribeList, ChannelProfile roomType, String autoMixRooms, String extendRole) {
        // Same blocking pattern as notifyResolutionChanged, but success stores the snapshot as data.
        Result.Waiter<StreamSnapshot> waiter = Result.waitingWithError(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        signaling.exchangeSdp(roomId, sdp, sessionTag, publishList, subscribeList, roomType, autoMixRooms, extendRole, new TypedListener<StreamSnapshot>() {
            @Override
            public void process(StreamSnapshot streamSnapshot) {
                waiter.setData(streamSnapshot);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                waiter.setError(errorCode);
            }
        });
        return waiter.await();
    }

    public Result<StreamBundle> subscribeLive(w0 sdp, String liveUrl, StreamProfile profile, List<? extends PublishedStream> subscribeList, String sessionId, String sessionTag) {
        // Same blocking pattern as exchangeSdp, but the listener receives a StreamBundle from the
        // live subscribe.
        Result.Waiter<StreamBundle> waiter = Result.waitingWithError(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        signaling.subscribeLive(sdp, liveUrl, profile, subscribeList, sessionId, sessionTag, new TypedListener<StreamBundle>() {
            @Override
            public void process(StreamBundle streamBundle) {
                waiter.setData(streamBundle);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                waiter.setError(errorCode);
            }
        });
        return waiter.await();
    }


    public void viewerJoinRoom(String roomId, ChannelProfile roomProfile, TypedListener<Object[]> listener) {
        // Viewer join and quit go only to the IM wrapper.
        connection.viewerJoinRoom(roomId, roomProfile, listener);
    }

    public void viewerQuitRoom(String roomId, TaskListener listener) {
        connection.viewerQuitRoom(roomId, listener);
    }

    public boolean hasSessionId() {
        // TextUtils.isEmpty is true for both null and an empty string, so either means no session
        // id.
        return !TextUtils.isEmpty(connection.getImConnectionId());
    }

    @Override
    public void onMessage(String message) {
        // Relays messages from the media wrapper, which was given this manager as its listener;
        // with no listener set they are dropped.
        if (listener != null) {
            listener.onMessage(message);
        }
    }


    public void cancelRequestJoinOtherRoom(String deviceId, String rtcToken, String streamId, String url, String remoteStream, String first, TaskListener callback) {
        connection.cancelJoinOtherRoom(deviceId, rtcToken, streamId, url, remoteStream, first, callback);
    }

    public void deleteAttributes(String roomId, SessionType sessionType, List<String> keys, MessageContent messageContent, TaskListener callback) {
        connection.deleteData(roomId, sessionType, keys, messageContent, callback);
    }

    public void finishOtherRoom(String rlsInfo, String count, String token, String roomId, String streamId, String[] remoteStream, TaskListener listener) {
        connection.finishOtherRoom(rlsInfo, count, token, roomId, streamId, remoteStream, listener);
    }

    public void getAttributes(String roomId, SessionType sessionType, List<String> keys, TypedListener<Map<String, String>> listener) {
        connection.queryData(roomId, sessionType, keys, listener);
    }

    public int getMaxStreamCount() {
        // Read from the media wrapper; this manager keeps no copy.
        return signaling.getMaxStreamCount();
    }


    public void queryRtcConfig(String model, String osVersion, long timestamp, String version, TypedListener<String> listener) {
        connection.queryRtcConfig(model, osVersion, timestamp, version, listener);
    }

    public boolean isConnected() {
        // Compares against the last state given to setConnectionState; every other status,
        // including the initial UNCONNECTED, reads as not connected.
        return state == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void joinOtherRoom(String otherRoomId, ChannelProfile roomProfile, String key, String value, z1<Object[]> callback) {
        connection.joinOtherRoom(otherRoomId, roomProfile, key, value, callback);
    }

    public void joinRtcRoomAndGetData(String roomId, ChannelProfile profile, boolean isUseRtcRoomByIM, z1<Object[]> callback) {
        connection.joinRtcRoomAndGetData(roomId, profile, isUseRtcRoomByIM, callback);
    }

    /**
     * signaling.leaveRoom runs after the IM leave on both the success and the failure path, and always before
     * the caller's callback.
     */
    public void leaveRtcRoom(final String roomId, final ChannelProfile roomType, final String sessionTag, final TaskListener callback) {
        connection.leaveRtcRoom(roomId, new TaskListener() {
            @Override
            public void execute() {
                // signaling.leaveRoom gets no listener, so its own outcome is never reported to the
                // caller.
                signaling.leaveRoom(roomId, roomType, sessionTag, null);
                // callback may be null; the media leave still happens.
                if (callback != null) {
                    callback.execute();
                }
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                // An IM-side failure still triggers the media leave, and the caller then receives
                // that IM error code unchanged.
                signaling.leaveRoom(roomId, roomType, sessionTag, null);
                if (callback != null) {
                    callback.deliver(errorCode);
                }
            }
        });
    }


    public void setConnectionState(ConnectionStatusListener.ConnectionStatus state) {
        // The cached state is set before the media wrapper is told, so isConnected called from
        // onIMConnectChanged already sees the new state.
        this.state = state;
        this.signaling.onIMConnectChanged(state);
    }


    public void getRoomInfo(String roomId, TypedListener<Map<String, String>> listener) {
        connection.pullRoomKv(roomId, listener);
    }

    public void leaveLive(String liveUrl, int roomType, String sessionId, String sessionTag, TaskListener listener) {
        // Leaving a live stream goes only to the media wrapper, while leaveRtcRoom leaves through
        // the IM wrapper first.
        signaling.leaveLive(liveUrl, roomType, sessionId, sessionTag, listener);
    }

    public void requestJoinOtherRoom(String rlsInfo, String deviceId, String roomId, int message, String content, String sessionId, TaskListener callback) {
        connection.inviteOtherRoom(rlsInfo, deviceId, roomId, message, content, sessionId, callback);
    }

    public void close() {
        // Only the media wrapper is reset; the IM wrapper, listener and cached connection state
        // stay as they are.
        signaling.reset();
    }

    public void responseJoinOtherRoom(String inviterRoomId, String inviterUserId, boolean agree, String extra, boolean userAutoMix, String inviteeRoomId, InviteInfo inviteInfo, String multiRoomKey, String inviteSessionId, TaskListener callback) {
        connection.responseJoinOtherRoom(inviterRoomId, inviterUserId, agree, extra, userAutoMix, inviteeRoomId, inviteInfo, multiRoomKey, inviteSessionId, callback);
    }


    public void setRoomAttribute(String roomId, SessionType sessionType, String key, String value, MessageContent messageContent, TaskListener callback) {
        // Unlike setAttribute and deleteAttributes, this passes the SessionType's raw value rather
        // than the enum.
        connection.setInnerData(roomId, sessionType.getValue(), key, value, messageContent, callback);
    }

    public void setResourceAttributes(String roomId, r[] attributes, String messageName, r[] messageAttributes, TaskListener callback) {
        // Callback form of publishStreams: false with a listener, and any returned Result is not
        // used.
        connection.setUserData(roomId, attributes, messageName, messageAttributes, false, callback);
    }

    public void sendRoomMessage(String roomId, MessageContent content, c1 callback) {
        connection.sendRoomMessage(roomId, content, callback);
    }

    public void leaveOtherRoom(String otherRoomId, TaskListener listener) {
        // Handled by the IM wrapper alone; unlike leaveRtcRoom, no media-side leave follows.
        connection.leaveOtherRoom(otherRoomId, listener);
    }

    public void setAttribute(String roomId, SessionType sessionType, String key, String value, MessageContent messageContent, TaskListener callback) {
        connection.setOuterData(roomId, sessionType, key, value, messageContent, callback);
    }


    public void requestMcuConfig(String serverUrl, String roomId, String sessionId, String configJson, TypedListener<String> listener) {
        // Sent through the media wrapper, while queryRtcConfig goes through the IM wrapper.
        signaling.requestMcuConfig(serverUrl, roomId, sessionId, configJson, listener);
    }
}
