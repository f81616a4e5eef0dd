/*
 * Runs the engine's in-room state. handleMessage switches on msg.what to start room operations,
 * finish them, or forward them to RtcManager, the pub/sub manager and the task queue. Publish,
 * unpublish, subscribe, unsubscribe, size switches and SDP exchanges each run in two halves: a
 * public method calls engine.pubSubManager, and its callback sends a result message. handleMessage
 * then routes that message to a private finisher such as onPublished, unpublishStreams or
 * markSubscribed. enter() must run before any of this, since it binds room and localUser from the
 * engine; releaseRoom clears them and moves to disconnectingState. Rooms joined alongside the main
 * one are held in the room manager's core and torn down through leaveOtherRoom,
 * leaveOtherRoomWithNotify and kickFromOtherRooms.
 */
package app.room.state;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import app.listener.ChatContext;
import app.listener.PacketHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.media.info.InviteInfo;
import app.rtc.media.info.InviteMessage;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.media.info.StreamSnapshot;
import app.rtc.outstream.AbstractStreamImpl;
import app.rtc.outstream.BaseStreamImpl;
import app.rtc.outstream.StreamServer;
import app.rtc.outstream.StatefulOutputStream;
import app.rtc.outstream.TinyVideoStreamImpl;
import app.rtc.outstream.VideoInputStreamImpl;
import app.rtc.session.BaseSessionInfo;
import app.rtc.session.SessionCallback;
import app.rtc.session.SessionInfo;
import app.rtc.support.NetworkUtils;
import app.rtc.support.ResourceTools;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcLogUtil.RtcEvent;
import app.rtc.support.RtcUtils;
import app.state.queue.TaskQueue;
import chatroom.kv.RtcComponentHub;
import chatroom.kv.RtcMessageHandler;
import app.room.element.InviteMessageElement;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.k0;
import io.rong.imlib.c1;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.r;
import io.rong.imlib.model.s;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.z1;
import rtc.api.MixConfig;
import rtc.api.RtcRoomController;
import rtc.api.RtcRoom;
import rtc.api.RtcSession;
import rtc.api.RtcStreamManager;
import rtc.model.SessionType;
import rtc.model.AudioProfile;
import rtc.model.ChannelProfile;
import rtc.model.KickReason;
import rtc.model.RTCErrorCode;
import rtc.model.StreamKind;
import rtc.model.StreamSize;
import rtc.model.SubscribeState;
import rtc.pubsub.PubSubRequest;
import rtc.pubsub.PublishedStream;
import rtc.signal.RtcManager;
import rtc.stats.StatManager;
import room.impl.LocalUserImpl;
import room.impl.OtherRoomImpl;
import room.impl.RemoteUserImpl;
import room.impl.RoomImpl;
import room.impl.UserBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InRoomState extends BaseState {
    /**
     * Local user of the current room, taken from room.getTrackManager() in enter(). Its stream
     * list is the base of every pub/sub request, and releaseRoom sets it to null.
     */
    private LocalUserImpl localUser;
    /**
     * Hub for the core room registry of main and other rooms, plus room attributes, invites and
     * invite responses. It is set from outside through setRoomManager and released at the end of
     * releaseRoom.
     */
    private RtcComponentHub roomManager;
    /**
     * The engine's room, copied from engine.room in enter() and cleared together with engine.room
     * in releaseRoom.
     */
    private RoomImpl room;
    /**
     * Mix target received with a successful publish in onPublished. setAudioQualityMixConfig
     * refuses with a parameter error while it is null, and releaseRoom resets it.
     */
    private SessionCallback mixConfig = null;
    /**
     * Handles the payload of message 7000; a new one is created on every enter().
     */
    private RtcMessageHandler messageHandler;

    public InRoomState(RtcEngineImpl engine) {
        super(engine);
        // The action queue is created once per state object and takes this state as its owner;
        // enter() only cancels its tasks and never replaces it.
        actionQueue = new TaskQueue(this);
    }

    /**
     * Dispatches one engine message by msg.what, reading its inputs from args either as a single
     * payload or as positional args. It returns true when the code is handled here and false for
     * any other value. Some cases only start work by enqueueing a task or calling a method. Others
     * are the completion half of an earlier request and answer that request's listener.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg, StateArgs args) {
        switch (msg.what) {
            // IM signed out or kicked by another client
            case 1011: {
                // The payload is the IM connection status: SIGN_OUT is reported as IM_LOGOUT and
                // every other status as OTHER_CLIENT_LOGIN. The room is then released with no
                // listener.
                ConnectionStatusListener.ConnectionStatus status = (ConnectionStatusListener.ConnectionStatus) args.getPayload();
                KickReason reason = KickReason.IM_LOGOUT;
                if (status == ConnectionStatusListener.ConnectionStatus.SIGN_OUT) {
                    RtcLogUtil.logLocalSignal(RtcEvent.IMLOGOUT, "roomId", getLocalUserId());
                } else {
                    reason = KickReason.OTHER_CLIENT_LOGIN;
                    RtcLogUtil.logLocalSignal(RtcEvent.KICKEDBYOTHERCLIENT, "roomId", getLocalUserId());
                }
                // The event dispatcher may be absent; the kick notice is then skipped, but
                // releaseRoom still runs.
                if (RtcEngineImpl.getInstance().getEventDispatcher() != null) {
                    RtcEngineImpl.getInstance().getEventDispatcher().onResult(getLocalUserId(), reason);
                }
                releaseRoom(null);
                break;
            }
            case 2010: {
                ChatContext context = (ChatContext) args.getPayload();
                // Passes the context to the pub/sub manager as its connection listener; message
                // 2011 clears it again with null.
                engine.pubSubManager.setConnectionListener(context);
                break;
            }
            case 2011: {
                engine.pubSubManager.setConnectionListener(null);
                break;
            }
            case 3050: {
                // Only queues a type 7 task with no streams or listener; what that task does is up
                // to the queue.
                actionQueue.enqueueWithType(7, null, null);
                break;
            }
            case 3051: {
                // Completion of exchangeVideoSize. Arg 0 is the error code, or null on success,
                // and arg 1 is the caller's listener, which gets either deliver(error) or
                // process(null).
                RTCErrorCode errorCode = (RTCErrorCode) args.getArg(0);
                if (errorCode != null) {
                    ((TypedListener) args.getArg(1)).deliver(errorCode);
                    break;
                }
                ((TypedListener) args.getArg(1)).process(null);
                break;
            }
            case 9000: {
                // Explicit release request. The listener is answered later from the leaveRtcRoom
                // result inside releaseRoom, not when this case returns.
                TaskListener listener = (TaskListener) args.getPayload();
                releaseRoom(listener);
                break;
            }
            case 9001: {
                // Treated as an IM disconnect: the kick notice carries IM_DISCONNECTED and the
                // room is released without a listener.
                if (RtcEngineImpl.getInstance().getEventDispatcher() != null) {
                    RtcEngineImpl.getInstance().getEventDispatcher().onResult(getLocalUserId(), KickReason.IM_DISCONNECTED);
                }
                releaseRoom(null);
                break;
            }
            case 2070: {
                // Arg 0 goes through String.valueOf, so a null id becomes the text "null" instead
                // of failing here.
                joinOtherRoom(String.valueOf(args.getArg(0)), (TypedListener<RtcRoom>) args.getArg(1));
                break;
            }
            case 2071: {
                // Completion of joinOtherRoom. The args arrive in the order its success callback
                // sends them: room id, profile, users, custom objects, listener. Missing custom
                // objects end the join with a parameter error.
                Object[] customObjects = (Object[]) args.getArg(3);
                TypedListener<RtcRoom> listener = (TypedListener<RtcRoom>) args.getArg(4);
                if (customObjects == null) {
                    forwardRequest(RTCErrorCode.RongRTCCodeParameterError, listener);
                    break;
                }
                joinOtherRoomSuccess(String.valueOf(args.getArg(0)), (ChannelProfile) args.getArg(1),
                        (List<s>) args.getArg(2), customObjects, listener);
                break;
            }
            case 2072: {
                // Arg 1 is unboxed to boolean, so the finished flag must be present.
                leaveOtherRoom(String.valueOf(args.getArg(0)), (Boolean) args.getArg(1), (TaskListener) args.getArg(2));
                break;
            }
            case 2076:
            // The success halves of reExchangeSdp (2063) and joinOtherExchangeRemoteSdp (2076)
            // share one handler, which answers with process(null).
            case 2063: {
                ((TypedListener) args.getPayload()).process(null);
                break;
            }
            case 2064: {
                ((TypedListener) args.getPayload()).deliver(null);
                break;
            }
            case 2077: {
                ((TypedListener) args.getArg(0)).deliver(RTCErrorCode.fromCode((Integer) args.getArg(1)));
                break;
            }
            // Ping to another room failed
            case 2078: {
                // The other room is released and dropped from the main room's id list. The local
                // side is then reported kicked with IM_DISCONNECTED. If the main room is already
                // gone, only the other room is released.
                String otherRoomId = (String) args.getArg(0);
                RtcLog.logError("InRoomState", "otherRoomId :" + otherRoomId + " pingErrorCode :"
                        + ((Integer) args.getArg(1)).intValue());
                OtherRoomImpl otherRoom = (OtherRoomImpl) getRoomManager().getCore().getRoom(otherRoomId);
                if (otherRoom != null) {
                    otherRoom.release();
                }
                RoomImpl currentRoom = room;
                if (currentRoom != null) {
                    currentRoom.removeOtherRoomId(otherRoomId);
                    if (RtcEngineImpl.getInstance().getEventDispatcher() != null) {
                        RtcEngineImpl.getInstance().getEventDispatcher().onResult(getLocalUserId(), KickReason.IM_DISCONNECTED);
                    }
                }
                break;
            }
            case 2079: {
                // Second step of leaveOtherRoom, reached after its unsubscribe or SDP exchange
                // finishes, whether that succeeded or failed.
                leaveOtherRoomWithNotify((OtherRoomImpl) args.getArg(0), (Boolean) args.getArg(1), (TaskListener) args.getArg(2));
                break;
            }
            case 2060: {
                // Attaches a received media track to the matching remote stream; see addTrack.
                addTrack((String) args.getArg(0), (String) args.getArg(1), (StreamKind) args.getArg(2), (MediaStreamTrack) args.getArg(3));
                break;
            }
            case 2061: {
                // A null profile is ignored. Otherwise the engine's audio bitrate setting is
                // updated before a type 10 task is queued, so that task already sees the new
                // value.
                AudioProfile audioProfile = (AudioProfile) args.getPayload();
                if (audioProfile != null) {
                    engine.mediaConfig.audioBitrate.setValue(audioProfile.getValue());
                    actionQueue.enqueueWithType(10, null, null);
                }
                break;
            }
            case 2062: {
                // Hands the callback to the pub/sub manager; a null payload is ignored.
                k0 sendCallback = (k0) args.getPayload();
                if (sendCallback != null) {
                    engine.pubSubManager.applyVoiceInfo(sendCallback);
                }
                break;
            }
            case 3100: {
                // Arg 1 is the closed flag; modifyResource re-announces the local resource list
                // with this one stream marked as modified.
                modifyResource((AbstractStreamImpl) args.getArg(0), (Boolean) args.getArg(1));
                break;
            }
            case 2073: {
                // Each of the three invite cases reads its own positional args inside the method
                // it calls.
                requestJoinOtherRoom(args);
                break;
            }
            case 2074: {
                cancelRequestJoinOtherRoom(args);
                break;
            }
            case 2075: {
                responseJoinOtherRoom(args);
                break;
            }
            case 2065: {
                Integer bitrate = (Integer) args.getArg(0);
                TypedListener listener = (TypedListener) args.getArg(1);
                // The bitrate is unboxed to int when passed on, so a null arg 0 fails here.
                setAudioQualityMixConfig(bitrate, listener);
                break;
            }
            case 3000: {
                // Cases 3000 and 3010 both queue a type 1 task with the stream list and differ
                // only in the listener type. joinOtherExchangeRemoteSdp refuses to run while a
                // type 1 task is pending.
                actionQueue.enqueueWithType(1, (List<BaseSessionInfo>) args.getArg(0), (PacketHandler) args.getArg(1));
                break;
            }
            case 3010: {
                actionQueue.enqueueWithType(1, (List<BaseSessionInfo>) args.getArg(0), (TypedListener) args.getArg(1));
                break;
            }
            case 3001: {
                // Success half of publishAvStream. The args are the streams, the server resource
                // infos, the mix target and the listener, in the order publishAvStream's callback
                // sends them.
                onPublished((List<BaseSessionInfo>) args.getArg(0), (List<MediaResourceInfo>) args.getArg(1), (SessionCallback) args.getArg(2), (TypedListener) args.getArg(3));
                break;
            }

            case 3002:
            case 4042:
            case 4002:
            case 3082: {
                // The failure halves of publish, unsubscribe, subscribe and unpublish share
                // onPubSubFailed, which looks for the error and the callback inside the payload
                // array.
                onPubSubFailed(msg, args);
                break;
            }
            case 3080: {
                actionQueue.enqueueWithType(2, (List<BaseSessionInfo>) args.getArg(0), (TaskListener) args.getArg(1));
                break;
            }
            case 3081: {
                // Success half of unpublishAvStream; arg 1 is the resource list returned with the
                // response.
                unpublishStreams((List<BaseSessionInfo>) args.getArg(0), (List<MediaResourceInfo>) args.getArg(1), (TypedListener<Void>) args.getArg(2));
                break;
            }
            case 4000: {
                actionQueue.enqueueWithType(3, (List<SessionInfo>) args.getArg(0), (TaskListener) args.getArg(1));
                break;
            }
            case 4001: {
                // Success half of subscribeStreams: every listed stream is marked SUBSCRIBED
                // before the listener is answered.
                markSubscribed((List<SessionInfo>) args.getArg(0), (TypedListener<Void>) args.getArg(1));
                break;
            }
            case 4040: {
                actionQueue.enqueueWithType(5, (List<? extends SessionInfo>) args.getArg(0), (TaskListener) args.getArg(1));
                break;
            }
            case 4041: {
                // Success half of unsubscribeAvStream: the listed streams go back to INIT.
                markUnsubscribed((List<SessionInfo>) args.getArg(0), (TypedListener<Void>) args.getArg(1));
                break;
            }
            case 3090: {
                // Arg 1 is wrapped in a one-element list, and arg 0 rides along as the task's
                // extra value.
                actionQueue.enqueueWithExtra(6, Collections.singletonList((SessionInfo) args.getArg(1)), args.getArg(0), (TaskListener) args.getArg(2));
                break;
            }
            case 3092: {
                // Failure half of switchStreamTinyOrNormal. It first restores the stream sizes
                // that the failed call had set, then answers the listener through onPubSubFailed.
                // Example: a failed switch with isTiny true puts the streams back to NORMAL.
                setStreamsSize((Boolean) args.getArg(0), (List<BaseSessionInfo>) args.getArg(1));
                onPubSubFailed(msg, args);
                break;
            }
            case 3091: {
                // Success half of switchStreamTinyOrNormal: the switched streams are marked
                // SUBSCRIBED.
                markSubscribed((List<SessionInfo>) args.getArg(0), (TypedListener<Void>) args.getArg(1));
                break;
            }
            case 3301: {
                // Forwards a track change to the main room's dispatcher, so room must still be
                // set.
                room.getDispatcher().onTrackChanged((String) args.getArg(0), (String) args.getArg(1));
                break;
            }
            case 3302: {
                // Accepted and reported as handled, but nothing is done.
                break;
            }
            case 3303: {
                // For the three attribute calls the target id is the last arg (5, 4 and 3 in
                // turn); the other args keep their order from the message.
                RtcManager.getInstance().setAttribute((String) args.getArg(5), (SessionType) args.getArg(0),
                        (String) args.getArg(1), (String) args.getArg(2), (MessageContent) args.getArg(3), (TaskListener) args.getArg(4));
                break;
            }
            case 3304: {
                RtcManager.getInstance().deleteAttributes((String) args.getArg(4), (SessionType) args.getArg(0),
                        (List) args.getArg(1), (MessageContent) args.getArg(2), (TaskListener) args.getArg(3));
                break;
            }
            case 3305: {
                RtcManager.getInstance().getAttributes((String) args.getArg(3), (SessionType) args.getArg(0),
                        (List) args.getArg(1), (TypedListener) args.getArg(2));
                break;
            }
            case 3306: {
                // Room messages always go to the main room's id.
                RtcManager.getInstance().sendRoomMessage(room.getRoomId(), (MessageContent) args.getArg(0), (c1) args.getArg(1));
                break;
            }
            case 3307: {
                RtcManager.getInstance().setRoomAttribute(room.getRoomId(), (SessionType) args.getArg(0),
                        (String) args.getArg(1), (String) args.getArg(2), (MessageContent) args.getArg(3), (TaskListener) args.getArg(4));
                break;
            }
            case 8102: {
                // The payload is the new user list. The media engine is updated first, and then a
                // forced reconnect runs with the new set.
                refreshRemoteUsers((List<s>) args.getPayload());
                break;
            }
            case 8101: {
                // Asks the media engine to rejoin, passing the main room's type.
                room.getMediaEngine().rejoinRoom(room.getRoomType());
                break;
            }
            case 8000: {
                // A reconnect that is not forced; see reconnect for the network check.
                reconnect(false);
                break;
            }
            case 8002: {
                // Failure half of reconnect: only an engine-wide RECONNECT_ERROR event is raised,
                // and no listener is involved.
                RtcEngineImpl.getInstance().dispatchEvent(RTCErrorCode.RECONNECT_ERROR);
                break;
            }
            case 8001: {
                // Success half of reconnect: the returned resource infos update the local streams.
                onSubscribeResult((Pair<List<MediaResourceInfo>, SessionCallback>) args.getPayload());
                break;
            }
            case 7000: {
                messageHandler.handleRtcMessage(((io.rong.imlib.model.Message2) args.getPayload()));
                break;
            }
            case 10000: {
                // Engine resources are released and the message is passed on to the engine before
                // the room is torn down and the state changes.
                engine.releaseResources();
                engine.dispatchMessage(msg);
                releaseRoom(null);
                break;
            }
            case 5020: {
                // Arg 0 is the mix id and arg 1 the config; the room id and name come from the
                // main room.
                RtcManager.getInstance().requestMcuConfig(((String) args.getArg(0)), room.getRoomId(), room.getRoomName(),
                        ((String) args.getArg(1)), (TypedListener) args.getArg(2));
                break;
            }
            default:
                // Any other code is reported back as unhandled.
                return false;
        }
        return true;
    }

    /**
     * Must be set before the state handles room work, because most methods reach the core,
     * attributes and invites through this hub.
     */
    public void setRoomManager(RtcComponentHub roomManager) {
        this.roomManager = roomManager;
    }

    public RtcComponentHub getRoomManager() {
        return roomManager;
    }

    /**
     * Task queue owned by this state. enqueueWithType, enqueueWithExtra and enqueueTask add work
     * to it, and cancelAll drops all of it on enter and on release.
     */
    private TaskQueue actionQueue;

    public TaskQueue getActionQueue() {
        return actionQueue;
    }

    @Override
    public void enter() {
        room = engine.room;
        localUser = (LocalUserImpl) room.getTrackManager();
        actionQueue.cancelAll();
        messageHandler = new RtcMessageHandler(this);
        super.enter();
    }

    /**
     * Returns engine.getRoomId(). That value is used in the logs, in the kick notices and in the
     * PK filter of joinOtherRoomSuccess.
     */
    private String getLocalUserId() {
        return engine.getRoomId();
    }

    @SuppressWarnings("unchecked")
    public void publishAvStream(List streams, TypedListener listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.PUBLISHAVSTREAM, "roomId", getLocalUserId());
        List localStreams = localUser.getStreams();
        // With auto subscribe on, a camera stream that has no sub stream yet gets a tiny companion
        // stream for the same user. The tiny stream is attached to the camera and published with
        // it; unpublishStreams detaches it again.
        if (engine.autoSubscribe && streams.contains(engine.cameraStream) && engine.cameraStream.getSubStream() == null) {
            TinyVideoStreamImpl tinyStream = new TinyVideoStreamImpl(engine.userId);
            engine.cameraStream.setSubStream(tinyStream);
            streams.add(tinyStream);
        }
        // The new streams are appended to the list from getStreams() before the request, so the
        // request carries earlier and new streams together.
        localStreams.addAll(streams);
        engine.pubSubManager.publish(localStreams, streams, getAllStreams(),
                new PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TypedListener<Pair<List<MediaResourceInfo>, SessionCallback>>() {
                    @Override
                    public void process(Pair<List<MediaResourceInfo>, SessionCallback> response) {
                        RtcLogUtil.logLocalRoom(RtcEvent.PUBLISHAVSTREAM, getLocalUserId());
                        sendMessageWithArgs(3001, streams, response.first, response.second, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLogUtil.logLocalCodeResult(RtcEvent.PUBLISHAVSTREAM, errorCode, "roomId", getLocalUserId());
                        sendMessageWithArgs(3002, errorCode, streams, listener);
                    }
                }));
    }

    private void onPublished(List<BaseSessionInfo> streams, List<MediaResourceInfo> streamInfos,
                             SessionCallback subscriber, TypedListener listener) {
        // Stores the streams on the local user and keeps the mix target for later bitrate changes.
        // It then copies server resource info onto each local stream.
        localUser.addStreams(streams);
        mixConfig = subscriber;
        // If an audio stream exists and its profile value differs from SPEECH's, the mix bitrate
        // is pushed right away and its result is only logged. A SPEECH profile, or a null mix
        // target, sends nothing.
        if (subscriber != null && engine.audioStream != null) {
            int publishBitRate = engine.audioStream.getAudioProfile().getValue();
            if (publishBitRate != AudioProfile.SPEECH.getValue()) {
                RtcLogUtil.logLocalTrace(RtcEvent.SETAUDIOQUALITYMIXCONFIG, "bitrate-internal", publishBitRate);
                setAudioQualityMixConfig(publishBitRate, new TypedListener<Void>() {
                    @Override
                    public void process(Void object) {
                        RtcLogUtil.logLocalTrace(RtcEvent.SETAUDIOQUALITYMIXCONFIG, "code-internal", 0);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLogUtil.logLocalTrace(RtcEvent.SETAUDIOQUALITYMIXCONFIG, "code-internal", errorCode.getCode());
                    }
                });
            }
        }
        List<BaseSessionInfo> infoList = localUser.getStreams();
        // Each local stream takes the first info with the same media type whose tag equals the
        // stream's app id. Only streams from this publish are reset; earlier ones just get the
        // fresh info. Example: audio published before and video new: both receive info, but only
        // the video is reset.
        for (BaseSessionInfo trackBase : infoList) {
            for (MediaResourceInfo mediaResourceInfo :
                    streamInfos) {
                if (mediaResourceInfo.getMediaType() == trackBase.getKind() &&
                        mediaResourceInfo.getTag().equals(trackBase.getAppId())) {
                    AbstractStreamImpl track = (AbstractStreamImpl) trackBase;
                    track.applyStreamInfo(mediaResourceInfo);
                    if (streams.contains(trackBase)) {
                        track.reset();
                    }
                    break;
                }
            }
        }
        // The listener receives the mix target, which may be null.
        listener.process(subscriber);
    }

    private void refreshRemoteUsers(List<s> list) {
        // Updates the media engine's user list and then reconnects with force set to true.
        room.getMediaEngine().onRoomUsersChanged(room, list);
        reconnect(true);
    }

    private void onSubscribeResult(Pair<List<MediaResourceInfo>, SessionCallback> result) {
        // Only the resource list is used; the mix target in second is ignored.
        List<MediaResourceInfo> list = result.first;
        localUser.updateStreamInfo(list);
    }

    private void onPubSubFailed(Message msg, StateArgs args) {
        // Scans the payload array, keeping the last RTCErrorCode and the last PacketHandler it
        // finds. When both are present the handler gets the error. Otherwise nothing is answered,
        // and only an error line naming the message code and what was found is logged.
        Object[] payloads = (Object[]) args.getPayload();
        PacketHandler callback = null;
        RTCErrorCode errorCode = null;
        for (Object payload :
                payloads) {
            if (payload instanceof RTCErrorCode) {
                errorCode = (RTCErrorCode) payload;
                continue;
            }
            if (payload instanceof PacketHandler) {
                callback = (PacketHandler) payload;
            }
        }
        if (callback != null && errorCode != null) {
            callback.deliver(errorCode);
        } else {
            RtcLog.logError("InRoomState", "onPubSubFailed: msg.what=" + msg.what
                    + " ," + " callback="
                    + (callback == null ? "null" : callback.toString())
                    + " ," + " errorCode="
                    + (errorCode == null ? "null" : errorCode.getCode()));

        }
    }

    /**
     * Subscribe to streams both in current and other rooms.
     */
    private void subscribeStreams(List<? extends PublishedStream> trackList, TypedListener<Void> listener,
                                  RtcEvent event) {
        // The request always carries the full list to be subscribed, not a delta. Success sends
        // 4001, so markSubscribed marks trackList; failure sends 4002 with only the error and the
        // listener. A null event skips the logging.
        engine.pubSubManager.subscribe(localUser.getStreams(), trackList, new PubSubRequest<Void>(room.getRoomId(), room.getSessionId(),
                room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""), localUser.getRole(),
                new TaskListener() {
                    @Override
                    public void execute() {
                        if (event != null) {
                            RtcLogUtil.logLocalRoom(event, getLocalUserId());
                        }
                        sendMessageWithArgs(4001, trackList, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        if (event != null) {
                            RtcLogUtil.logLocalCodeResult(event, errorCode, "roomId", getLocalUserId());
                        }
                        sendMessageWithArgs(4002, errorCode, listener);
                    }
                }));
    }

    private List<PublishedStream> getSubscribedStreams() {
        // Builds a new list from the local user's streams, so callers can change it without
        // touching the user's own list.
        ArrayList<PublishedStream> streams = new ArrayList<>();
        streams.addAll(localUser.getStreams());
        return streams;
    }

    private List<PublishedStream> getAllStreams() {
        // The main room's subscribed streams plus the users of other rooms. Callers add to or
        // remove from the returned list before passing it to the pub/sub manager.
        List<PublishedStream> streams = room.getSubscribedStreams();
        streams.addAll(getRoomManager().getCore().getOtherRoomUsers());
        return streams;
    }

    public void reExchangeSdp(TypedListener<Void> listener) {
        // Renegotiates with the local streams and all remote streams unchanged; the outcome comes
        // back as 2063 or 2064.
        engine.pubSubManager.exchangeSdp(false, localUser.getStreams(), getAllStreams(),
                new PubSubRequest<StreamSnapshot>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TypedListener<StreamSnapshot>() {
                    @Override
                    public void process(StreamSnapshot response) {
                        RtcLog.logInfo(getStateName(), "reExchangeSDP" + ".onSuccess");
                        sendMessage(2063, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLog.logInfo(getStateName(), "reExchangeSDP" + ".onFailed :" + errorCode.getCode());
                        sendMessage(2064, listener);
                    }
                }));
    }

    private void reconnect(boolean force) {
        // Returns silently when the network is down: no result message is sent and no listener is
        // waiting. Otherwise success goes to 8001 and failure to 8002.
        RtcLog.logDebug("InRoomState", "reconnect");
        if (!NetworkUtils.isConnected(engine.context)) {
            RtcLog.logError("InRoomState", "Net Work not Connected");
            return;
        }
        engine.pubSubManager.reconnect(force, localUser.getStreams(), getAllStreams(),
                new PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TypedListener<Pair<List<MediaResourceInfo>, SessionCallback>>() {
                    @Override
                    public void process(Pair<List<MediaResourceInfo>, SessionCallback> response) {
                        sendMessage(8001, response);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLog.logError("InRoomState", "reconnectConnection Failed: " + errorCode);
                        sendMessageWithArgs(8002);
                    }
                }));
    }

    /**
     * The engine's own audio and video streams are kept for reuse, with only their uri cleared;
     * any other stream is released. Releasing the tiny stream also clears cameraStream, so the next
     * video publish creates a new one.
     */
    private void unpublishStreams(List<BaseSessionInfo> streams,
                                  List<MediaResourceInfo> infoList, TypedListener<Void> listener) {
        for (BaseSessionInfo stream : streams) {
            AbstractStreamImpl mediaTrack = (AbstractStreamImpl) stream;
            // Every stream is reset first, whether it is kept or released.
            mediaTrack.reset();
            if (stream == engine.audioStream || stream == engine.cameraStream) {
                mediaTrack.setUri(null);
            } else {
                ((BaseStreamImpl) mediaTrack).release();
                if (mediaTrack instanceof TinyVideoStreamImpl) {
                    engine.cameraStream.setSubStream(null);
                }
            }
            // The stream leaves the local list in both cases.
            localUser.removeStream(mediaTrack);
        }
        // The local user's stream info is refreshed from the server's list before the listener is
        // answered.
        localUser.updateStreamInfo(infoList);
        listener.process(null);
    }

    private void markSubscribed(List<? extends SessionInfo> streams, TypedListener<Void> listener) {
        // Every stream must be a StatefulOutputStream. The listener gets process(null) after all
        // streams are marked, and an empty list answers straight away.
        for (SessionInfo stream : streams) {
            StatefulOutputStream mediaTrack = (StatefulOutputStream) stream;
            mediaTrack.setState(SubscribeState.SUBSCRIBED);
        }
        listener.process(null);
    }

    private void markUnsubscribed(List<? extends SessionInfo> streams, TypedListener<Void> listener) {
        // INIT keeps these streams out of leaveOtherRoom and kickFromOtherRooms, which collect
        // only SUBSCRIBED streams.
        for (SessionInfo stream : streams) {
            StatefulOutputStream mediaTrack = (StatefulOutputStream) stream;
            mediaTrack.setState(SubscribeState.INIT);
        }
        listener.process(null);
    }

    /**
     * Tears the room down and moves to disconnectingState. Other rooms are removed from the core before
     * their leave requests are answered, so those replies are only logged. Queued tasks are
     * cancelled before streams and the room are released, and fields are cleared only after every
     * release call.
     */
    public void releaseRoom(TaskListener listener) {
        // Other-room ids are removed from the core and told to leave one by one; each reply is
        // only logged.
        List<String> roomIds = this.getRoomManager().getCore().getOtherRoomIds();
        if (roomIds != null && roomIds.size() > 0) {
            for (final String otherRoomId : roomIds) {
                this.getRoomManager().getCore().removeRoom(otherRoomId);
                RtcManager.getInstance().leaveOtherRoom(otherRoomId, new TaskListener() {
                    @Override
                    public void execute() {
                        RtcLog.logDebug("InRoomState", "releaseRoom->leaveOtherRoom Success :" + otherRoomId);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLog.logDebug("InRoomState", "releaseRoom->leaveOtherRoom Failed :" + otherRoomId + " errorCode :" + errorCode.getCode());
                    }
                });

            }
        }


        RtcLogUtil.logLocalTrace(RtcEvent.RELEASEROOM, "roomId", getLocalUserId());
        // Queued tasks are dropped before anything is released. Stats, the debug and trace flags
        // and the engine's pending callbacks are reset next.
        actionQueue.cancelAll();
        StatManager.instance.release();
        RtcUtils.debugEnabled = false;
        engine.pendingCallbacks.clear();
        RtcUtils.traceEnabled = false;
        // The engine's own audio and camera streams are released here, whereas unpublishStreams
        // keeps them.
        engine.audioStream.release();
        engine.cameraStream.release();
        this.localUser.releaseStreams();
        this.room.release();

        // Captured because this.room is set to null just below, possibly before the leaveRtcRoom
        // callback runs. The listener is answered from that callback, not when this method
        // returns.
        final String roomId = room.getRoomId();
        RtcManager.getInstance().leaveRtcRoom(roomId, room.getRoomType(), room.getSessionId(), new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logLocalRoom(RtcEvent.RELEASEROOM, roomId);
                forwardCallback(listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalCodeResult(RtcEvent.RELEASEROOM, errorCode, "roomId", roomId);
                forwardRequest(errorCode, listener);
            }
        });
        // The fields are cleared after the leave request is sent; its callback uses only the
        // captured roomId and the listener.
        this.localUser = null;
        this.engine.room = null;
        this.room = null;
        RtcLog.logInfo("InRoomState", "releaseAll end");
        // The hub is released after the room. The mix target is then dropped and the state moves
        // to disconnectingState.
        roomManager.release();
        mixConfig = null;
        transitionTo(engine.disconnectingState);
    }

    private void setStreamsSize(boolean isTiny, List<? extends BaseSessionInfo> trackBaseList) {
        // Sets the opposite of what switchStreamTinyOrNormal set for the same flag: isTiny true
        // gives NORMAL, false gives TINY. It is called only from the 3092 failure path, to undo
        // the switch.
        for (BaseSessionInfo base : trackBaseList) {
            VideoInputStreamImpl mediaTrack = (VideoInputStreamImpl) base;
            mediaTrack.setStreamSize(isTiny ? StreamSize.NORMAL : StreamSize.TINY);
        }
    }

    @Override
    public String getStateName() {
        return "InRoomState";
    }

    public void resubscribeStreams(final TypedListener<Void> listener) {
        // Resubscribes everything already subscribed in the main and other rooms, with no stream
        // added or removed.
        RtcLogUtil.logLocalTrace(RtcEvent.RESUBSCRIBESTREAMS, "roomId", getLocalUserId());
        subscribeStreams(getAllStreams(), listener, RtcEvent.RESUBSCRIBESTREAMS);
    }

    @SuppressWarnings("unchecked")
    public void engineSubscribeStreams(List<? extends SessionInfo> streams, TypedListener<Void> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.ENGINESUBSCRIBESTREAMS, "roomId|streams", room.getRoomId(), RtcLogUtil.joinStreams(streams));
        // Collects every stream of the main room's members and of the subscribed users in other
        // rooms.
        List<SessionInfo> otherStreams = new ArrayList<>();
        for (RtcStreamManager user : room.getMembers()) {
            otherStreams.addAll(user.getStreams());
        }
        otherStreams.addAll(this.getRoomManager().getCore().getOtherSubscribedUsers());
        // When noDuplicateStreams returns true for that collection and the request, the call ends
        // with the subscribe-not-exist-resources error and no request is sent.
        if (RtcUtils.noDuplicateStreams(otherStreams, streams)) {
            RtcLogUtil.logLocalCodeResult(RtcEvent.ENGINESUBSCRIBESTREAMS, RTCErrorCode.RongRTCCodeSubscribeNotExistResources, "roomId", room.getRoomId());
            listener.deliver(RTCErrorCode.RongRTCCodeSubscribeNotExistResources);
            return;
        }
        // A requested stream replaces any current entry with the same user id and kind; tag and
        // track id are not compared. Example: u1's video "a" is subscribed and u1's video "b" is
        // requested. "a" is removed and "b" added, so the request holds one video for u1.
        List<PublishedStream> trackList = getAllStreams();
        for (SessionInfo stream : (List<SessionInfo>) streams) {
            Iterator<PublishedStream> iterator = trackList.iterator();
            while (iterator.hasNext()) {
                PublishedStream trackBase = iterator.next();
                StreamKind mediaType = stream.getKind();
                if (TextUtils.equals(trackBase.getUserId(), stream.getUserId()) && mediaType == trackBase.getKind()) {
                    RtcLog.logDebug("InRoomState", "subscribedStreams.Delete duplicate.Uri : "
                            + trackBase.getTrackId() + " , new :" + stream.getTrackId());
                    iterator.remove();
                }
            }
        }
        // The requested streams are appended after the removals, and the whole list is subscribed.
        trackList.addAll(streams);
        subscribeStreams(trackList, listener, RtcEvent.ENGINESUBSCRIBESTREAMS);
    }

    @SuppressWarnings("unchecked")
    public void unpublishAvStream(final List<BaseSessionInfo> streams, TypedListener<Void> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.UNPUBLISHAVSTREAM, "roomId", getLocalUserId());
        // Unpublishing the camera also unpublishes its tiny sub stream. The loop stops right after
        // the add, because continuing a for-each over a list it has just grown would make a
        // standard list iterator throw ConcurrentModificationException.
        for (BaseSessionInfo stream : streams) {
            if (stream == engine.cameraStream && engine.cameraStream.getSubStream() != null) {
                streams.add(engine.cameraStream.getSubStream());
                break;
            }
        }
        // The request carries the local streams that remain and the list being removed. Success
        // sends 3081 to unpublishStreams, and failure sends 3082.
        List<BaseSessionInfo> localStreams = localUser.getStreams();
        localStreams.removeAll(streams);
        engine.pubSubManager.unpublish(localStreams, getAllStreams(), streams,
                new PubSubRequest<List<MediaResourceInfo>>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TypedListener<List<MediaResourceInfo>>() {

                    @Override
                    public void process(List<MediaResourceInfo> response) {
                        RtcLogUtil.logLocalRoom(RtcEvent.UNPUBLISHAVSTREAM, getLocalUserId());
                        sendMessageWithArgs(3081, streams, response, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLogUtil.logLocalResult(RtcEvent.UNPUBLISHAVSTREAM, errorCode, "roomId", getLocalUserId());
                        sendMessageWithArgs(3082, errorCode, listener);
                    }
                }));
    }

    public void exchangeVideoSize(final TypedListener<Void> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.EXCHANGEVIDEOSIZE, "roomId", getLocalUserId());
        // Sends the local streams and all subscribed streams so the sizes currently set take
        // effect. Both outcomes end in 3051, with the error or with null.
        this.engine.pubSubManager.exchangeVideoSize(getSubscribedStreams(), getAllStreams(),
                new PubSubRequest<Void>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TaskListener() {

                    @Override
                    public void execute() {
                        RtcLogUtil.logLocalRemote(RtcEvent.EXCHANGEVIDEOSIZE, "code", 0);
                        sendMessageWithArgs(3051, null, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLogUtil.logLocalError(RtcEvent.EXCHANGEVIDEOSIZE, "code|desc", errorCode.getCode(), errorCode.getReason());
                        sendMessageWithArgs(3051, errorCode, listener);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void switchStreamTinyOrNormal(boolean isTiny, List<SessionInfo> streams, TypedListener<Void> listener) {
        // The sizes are set before the request, and a failure reverts them through 3092. Streams
        // not yet in the subscribed set are added once, so a switch can also start a new
        // subscription.
        RtcLogUtil.logLocalTrace(RtcEvent.SWITCHSTREAMTINYORNORMAL, "roomId|isTiny", getLocalUserId(), isTiny);
        for (SessionInfo stream : streams) {
            ((VideoInputStreamImpl) stream).setStreamSize(isTiny ? StreamSize.TINY : StreamSize.NORMAL);
        }
        List<PublishedStream> subscribedStreams = getAllStreams();
        for (SessionInfo stream : streams) {
            if (!subscribedStreams.contains(stream)) {
                subscribedStreams.add(stream);
            }
        }
        engine.pubSubManager.subscribe(localUser.getStreams(), subscribedStreams,
                new PubSubRequest<Void>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TaskListener() {
                    @Override
                    public void execute() {
                        RtcLogUtil.logLocalRemote(RtcEvent.SWITCHSTREAMTINYORNORMAL, "code", 0);
                        sendMessageWithArgs(3091, streams, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLogUtil.logLocalError(RtcEvent.SWITCHSTREAMTINYORNORMAL, "code|desc", errorCode.getCode(), errorCode.getReason());
                        sendMessageWithArgs(3092, isTiny, streams, errorCode, listener);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void unsubscribeAvStream(List<? extends SessionInfo> streams, boolean finished, String roomId, TypedListener<Void> listener) {
        // The request lists the subscriptions that remain after the given streams are removed.
        // roomId goes into the auto mix json, where the other requests pass an empty string, and
        // finished is passed on to the pub/sub manager.
        RtcLogUtil.logLocalTrace(RtcEvent.UNSUBSCRIBEAVSTREAM,
                "roomId|streams|notifyFinished", getLocalUserId(),
                RtcLogUtil.joinStreams(streams), finished);
        List<SessionInfo> otherStreams = new ArrayList<>();
        for (RtcStreamManager user : room.getMembers()) {
            otherStreams.addAll(user.getStreams());
        }
        List<PublishedStream> trackList = getAllStreams();
        trackList.removeAll(streams);
        engine.pubSubManager.unsubscribe(localUser.getStreams(), trackList, streams, finished,
                new PubSubRequest<Void>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(roomId),
                        localUser.getRole(), new TaskListener() {
                    @Override
                    public void execute() {
                        RtcLogUtil.logLocalRoom(RtcEvent.UNSUBSCRIBEAVSTREAM, getLocalUserId());
                        sendMessageWithArgs(4041, streams, listener);
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLogUtil.logLocalCodeResult(RtcEvent.UNSUBSCRIBEAVSTREAM, errorCode, getLocalUserId());
                        sendMessageWithArgs(4042, errorCode, listener);
                    }
                }));
    }

    public void exchangeRemoteSdp() {
        // Same renegotiation as reExchangeSdp but without a listener; both outcomes are only
        // logged.
        engine.pubSubManager.exchangeSdp(false, localUser.getStreams(), getAllStreams(),
                new PubSubRequest<StreamSnapshot>(room.getRoomId(), room.getSessionId(),
                        room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                        localUser.getRole(), new TypedListener<StreamSnapshot>() {
                    @Override
                    public void process(StreamSnapshot response) {
                        RtcLog.logInfo(getStateName(), "exchangeRemoteSDP" + ".onSuccess");
                    }

                    @Override
                    public void deliver(RTCErrorCode errorCode) {
                        RtcLog.logInfo(getStateName(), "exchangeRemoteSDP" + ".onFailed :" + errorCode.getCode());
                    }
                }));
    }

    public void joinOtherExchangeRemoteSdp(final TypedListener<Void> listener) {
        RtcLog.logDebug(getStateName(), "joinOtherExchangeRemoteSDP->start");
        // Refuses to renegotiate while a type 1 task is pending and answers 2077 with a parameter
        // error. Otherwise it renegotiates and answers 2076 or 2077.
        if (!this.actionQueue.hasTypeOne()) {
            engine.pubSubManager.exchangeSdp(false, localUser.getStreams(), getAllStreams(),
                    new PubSubRequest<StreamSnapshot>(room.getRoomId(), room.getSessionId(),
                            room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                            localUser.getRole(), new TypedListener<StreamSnapshot>() {
                        @Override
                        public void process(StreamSnapshot response) {
                            RtcLog.logDebug(getStateName(), "joinOtherExchangeRemoteSDP" + "->onSuccess");
                            sendMessage(2076, listener);
                        }

                        @Override
                        public void deliver(RTCErrorCode errorCode) {
                            RtcLog.logError(getStateName(), "joinOtherExchangeRemoteSDP" + "->onFailed :" + errorCode
                                    .getCode());
                            sendMessageWithArgs(2077, listener, errorCode.getCode());
                        }
                    }));
        } else {
            RtcLog.logError(getStateName(), "joinOtherExchangeRemoteSDP" + "->onFailed hasPubAction :" + this.actionQueue
                    .hasTypeOne());
            sendMessageWithArgs(2077, listener, RTCErrorCode.RongRTCCodeParameterError.getCode());

        }

    }


    private void leaveOtherRoomWithNotify(OtherRoomImpl otherRoom, boolean finished, TaskListener listener) {
        // The other room is released locally before the leave signal is sent. With finished set,
        // the finish message is sent whether the leave succeeded or failed, and the listener waits
        // for that message's result. Without it, the leave result goes straight to the listener.
        final String otherRoomId = otherRoom.getRoomId();
        otherRoom.release();
        RtcManager.getInstance().leaveOtherRoom(otherRoomId, new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logRemote(RtcEvent.LEAVEOTHERROOM, "otherRoomId|notifyFinished", otherRoomId, finished);
                if (finished) {
                    sendFinishOtherRoomMessage(otherRoomId, listener);
                } else {
                    forwardCallback(listener);
                }
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logErrorArgs(RtcEvent.LEAVEOTHERROOM, "otherRoomId|notifyFinished|code", otherRoomId, finished, errorCode.getCode());
                if (finished) {
                    sendFinishOtherRoomMessage(otherRoomId, listener);
                } else {
                    forwardRequest(errorCode, listener);
                }
            }
        });
    }

    private void sendFinishOtherRoomMessage(final String otherRoomId, final TaskListener listener) {
        RoomImpl currentRoom = room;
        // Requires the main room with a non-empty id and a local user with a non-empty id;
        // otherwise the listener gets a parameter error.
        if (currentRoom != null && !TextUtils.isEmpty(currentRoom.getRoomId()) && room.getTrackManager() != null
                && !TextUtils.isEmpty(room.getTrackManager().getUserId())) {
            // One-element key array. It holds the invite message id only when stored PK info with
            // a session id exists; otherwise the single entry stays null and both ids are empty
            // strings.
            String[] keys = new String[1];
            InviteMessage inviteMessage = roomManager.getRoomAttributes().getPKInfo(otherRoomId);
            String inviteSessionId;
            String multiRoomKey;
            if (inviteMessage != null && !TextUtils.isEmpty(inviteMessage.getInviteSessionId())) {
                multiRoomKey = keys[0] = inviteMessage.getMessageId();
                inviteSessionId = inviteMessage.getInviteSessionId();
            } else {
                inviteSessionId = "";
                multiRoomKey = "";
            }
            RtcLogUtil.logLocalTrace(RtcEvent.FINISHOTHERROOM, "otherRoomId|multiRoomKey|inviteSessionId", otherRoomId, multiRoomKey, inviteSessionId);
            RtcManager.getInstance().finishOtherRoom(otherRoomId, "", room.getRoomId(), inviteSessionId,
                    room.getTrackManager().getUserId(), keys, new TaskListener() {
                @Override
                public void execute() {
                    RtcLogUtil.logLocalRemote(RtcEvent.FINISHOTHERROOM, "otherRoomId", otherRoomId);
                    forwardCallback(listener);
                }

                @Override
                public void deliver(RTCErrorCode errorCode) {
                    RtcLogUtil.logErrorArgs(RtcEvent.FINISHOTHERROOM, "otherRoomId|code", otherRoomId, errorCode.getCode());
                    forwardRequest(errorCode, listener);
                }
            });
            // The PK entry is removed as soon as the request is sent, without waiting for its
            // result.
            roomManager.getRoomAttributes().removePKInfo(multiRoomKey);
            return;
        }
        forwardRequest(RTCErrorCode.RongRTCCodeParameterError, listener);
        RtcLog.logError("InRoomState", "sendFinishOtherRoomMessage. Parameter is empty.");
    }

    private void joinOtherRoom(final String otherRoomId, final TypedListener<RtcRoom> listener) {
        // The extra value carries the main room id as a JSON object with a "roomId" field; on a
        // JSON error an empty string is sent instead.
        JSONObject object = new JSONObject();
        String extra;
        try {
            object.putOpt("roomId", room.getRoomId());
            extra = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            extra = "";
        }
        RtcManager.getInstance().joinOtherRoom(otherRoomId, room.getRoomType(), "extra", extra, new z1<Object[]>() {
            @Override
            public void a(List<s> rtcUsers, Object[] customObjects) {
                // Success is routed through handleMessage as 2071, with the main room's type
                // placed in the profile slot.
                sendMessageWithArgs(2071, otherRoomId, room.getRoomType(), rtcUsers, customObjects, listener);
            }

            @Override
            public void c(ErrorCode errorCode) {
                RtcLogUtil.logErrorArgs(RtcEvent.JOINOTHERROOM, "otherRoomId|code", otherRoomId, errorCode.getCode());
                // The IM error code is mapped to an RTCErrorCode by its numeric value.
                RTCErrorCode rtcErrorCode = RTCErrorCode.fromCode(errorCode.getCode());
                forwardRequest(rtcErrorCode, listener);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void leaveOtherRoom(final String roomId, final boolean finished, TaskListener listener) {
        // With finished set, the id is dropped from the main room first, even when the other room
        // is not found below.
        if (finished) {
            this.room.removeOtherRoomId(roomId);
        }
        RtcRoom otherRoom = this.getRoomManager().getCore().getRoom(roomId);
        if (otherRoom == null) {
            RtcLogUtil.logErrorArgs(RtcEvent.LEAVEOTHERROOM, "otherRoomId|notifyFinished|code", roomId, finished, RTCErrorCode.RongRTCCodeParameterError.getCode());
            forwardRequest(RTCErrorCode.RongRTCCodeParameterError, listener);
            return;
        }

        // Collects the streams in the other room that are currently SUBSCRIBED.
        final List<SessionInfo> streams = new ArrayList<>();
        if (otherRoom.getMembers() != null && otherRoom.getMembers().size() > 0) {
            for (RtcStreamManager otherUser : otherRoom.getMembers()) {
                if (otherUser.getStreams() != null && otherUser.getStreams().size() > 0) {
                    for (SessionInfo streamBase : otherUser.getStreams()) {
                        SessionInfo trackBase = streamBase;
                        if (((StatefulOutputStream) trackBase).getState() == SubscribeState.SUBSCRIBED) {
                            streams.add(trackBase);
                        }
                    }
                }
            }
        }

        // Subscribed streams are unsubscribed through a type 9 task. Success and failure both
        // continue to 2079, so a failed unsubscribe does not stop the leave.
        if (streams.size() > 0) {
            this.actionQueue.enqueueTask(9, streams, new TaskListener() {
                @Override
                public void execute() {
                    RtcLog.logDebug("InRoomState", "leaveOtherRoom->unSubscribe . onSuccess . roomId :" + roomId +
                            " , notifyFinished :" + finished);
                    sendMessageWithArgs(2079, ((OtherRoomImpl) otherRoom), finished, listener);
                }

                @Override
                public void deliver(RTCErrorCode errorCode) {
                    RtcLog.logDebug("InRoomState", "leaveOtherRoom->unSubscribe . onFailed . roomId :" + roomId +
                            " , errorCode :" + errorCode.getCode() +
                            " , notifyFinished :" + finished
                    );
                    sendMessageWithArgs(2079, ((OtherRoomImpl) otherRoom), finished, listener);
                }
            }, Boolean.TRUE, true);
        } else {
            RtcLog.logDebug("InRoomState", "leaveOtherRoom");
            // With nothing subscribed, only an SDP renegotiation runs, and it again continues to
            // 2079 either way.
            this.engine.pubSubManager.exchangeSdp(false, localUser.getStreams(), getAllStreams(),
                    new PubSubRequest<StreamSnapshot>(room.getRoomId(), room.getSessionId(), room.getRoomType(), roomManager.getRoomAttributes().getAutoMixJson(""),
                            localUser.getRole(), new TypedListener<StreamSnapshot>() {
                        @Override
                        public void process(StreamSnapshot response) {
                            RtcLog.logDebug("InRoomState", "leaveOtherRoom->exchangeRemoteSDP->onSuccess");
                            sendMessageWithArgs(2079, ((OtherRoomImpl) otherRoom), finished, listener);
                        }

                        @Override
                        public void deliver(RTCErrorCode errorCode) {
                            RtcLog.logError("InRoomState", "leaveOtherRoom->exchangeRemoteSDP->onFailed :" + errorCode.getCode());
                            sendMessageWithArgs(2079, ((OtherRoomImpl) otherRoom), finished, listener);
                        }
                    }));
        }
    }

    @SuppressWarnings("unchecked")
    private void joinOtherRoomSuccess(String roomId, ChannelProfile channelProfile, List<s> rtcUsers,
                                      Object[] customObjects, TypedListener<RtcRoom> listener) {
        // A local user built only so its id can be compared with the listed users.
        UserBase myUser = new LocalUserImpl(this.engine.userId, null);
        this.room.addOtherRoomId(roomId);
        Map<String, RtcStreamManager> otherUsers = new LinkedHashMap<>();

        // customObjects[1] is the session id when present, otherwise null.
        String sessionId = customObjects.length >= 2 ? String.valueOf(customObjects[1]) : null;
        HashMap<String, String> customDictionary = null;
        // customObjects[2] is a map of invite entries. Each entry becomes an InviteMessage and is
        // stored only if its invitee or inviter room id equals getLocalUserId(); the rest are
        // logged and skipped.
        if (customObjects.length >= 3 && customObjects[2] != null) {
            customDictionary = (HashMap<String, String>) customObjects[2];
            if (customDictionary != null && customDictionary.size() > 0) {
                for (Map.Entry<String, String> entry : customDictionary.entrySet()) {
                    InviteMessage inviteMessage = new InviteMessage(entry.getKey(), entry.getValue());
                    if (!TextUtils.equals(inviteMessage.getInviteeRoomId(), this.getLocalUserId())
                            && !TextUtils.equals(inviteMessage.getInviterRoomId(), this.getLocalUserId())) {
                        RtcLog.logWarning("InRoomState", "Not part of the PK list. key :" + entry.getKey());
                        continue;
                    }

                    this.getRoomManager().getRoomAttributes().putPKInfo(inviteMessage);


                }
            }
        } else {
            RtcLog.logWarning("InRoomState", "KV not found.");
        }

        if (!RtcUtils.isEmptyCollection(rtcUsers)) {
            RtcLog.logDebug("InRoomState","RTCUser size : " + rtcUsers.size());
            // The extra value is kept across users, as the window does
            String extra = null;
            for (s user : rtcUsers) {
                String token = user.b();
                RtcLog.logDebug("InRoomState", "uid = " + token);
                // A user whose b() value equals the local user's id is skipped; the others are
                // built from their "uris" attribute.
                if (myUser.getUserId().equals(token)) {
                    continue;
                }

                Map attrs = user.a();
                String uris = null;
                if (attrs != null) {
                    uris = (String) attrs.get("uris");
                    extra = (String) attrs.get("extra");
                    // A user whose "extra" attribute yields a non-empty room id is skipped, such
                    // as one whose extra has the shape joinOtherRoom sends.
                    String extraRoomId = RtcUtils.parseRoomId(extra);
                    if (!TextUtils.isEmpty(extraRoomId)) {
                        continue;
                    }
                }

                RtcLog.logDebug("InRoomState", "joinOtherRoom . uris = " + uris + " , extra :" + extra);


                // Users without attributes are still added, with null uris.
                RtcStreamManager userImpl = RemoteUserImpl.fromJson(token, uris);
                otherUsers.put(token, userImpl);
            }
        }
        RtcLog.logDebug("InRoomState", "JoinOtherRoomSuccess->roomId : " + roomId + " , sessionId :" + sessionId);

        // The other room is stored in the core under its id before the listener receives it, and a
        // type 8 task is queued afterwards.
        OtherRoomImpl session = new OtherRoomImpl(roomId, channelProfile, otherUsers, sessionId, engine.callbackHandler);
        this.getRoomManager().getCore().putRoom(roomId, session);
        RtcLogUtil.logRemote(RtcEvent.JOINOTHERROOM, "otherRoomId", roomId);
        forwardValueCallback(session, listener);
        actionQueue.enqueueWithType(8, null, null);
    }

    private void addTrack(String userId, String tag, StreamKind mediaType, MediaStreamTrack track) {
        UserBase currentUser = localUser;
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getUserId())) {
            RtcLog.logDebug("BaseRoomElemet", "getRoomByUserId . localUserId :" + localUser.getUserId());
        }
        // Finds which room, main or other, holds the user. An unknown room, member or stream ends
        // the call with no further action.
        RtcRoom session = roomManager.getCore().getRoomByUserId(userId);
        if (session == null) {
            RtcLog.logError("InRoomState",
                    "addTrack.Room is empty.uid :" + userId + " , tag :" + tag + " , mediaType :" + mediaType.getName());
            return;
        }
        RtcLog.logError("InRoomState", "addTrack.roomId : +" + session.getRoomId());
        RtcStreamManager user = session.getMember(userId);
        if (user == null) {
            return;
        }
        PublishedStream stream = user.getStream(tag, mediaType);
        if (stream == null) {
            return;
        }
        RtcLog.logDebug("subscribedStreams", "addTrack : " + stream.getTrackId());
        // The track is stored on the stream for every kind, but only video raises a notice.
        stream.setTrack(track);
        // Notify the owning room that a remote video track is ready
        if (mediaType == StreamKind.VIDEO) {
            // The room's type picks the notice: an RtcRoomController goes to the main room's
            // dispatcher, and any other RtcRoom goes to its own listener with the room passed
            // along.
            if (session instanceof RtcRoomController) {
                ((RoomImpl) session).getDispatcher().onVideoTrackAdded(userId, tag);
            } else if (session instanceof RtcRoom) {
                ((OtherRoomImpl) session).getListener().onOtherRoomVideoAdded(session, userId, tag);
            }
        }
    }

    private void modifyResource(AbstractStreamImpl stream, boolean closed) {
        RtcLogUtil.logTrace(RtcEvent.MODIFYRESOURCE, "media|isOpen", stream.getKind().getValue(), !closed);
        List<MediaResourceInfo> modifyList = new ArrayList<>();
        JSONArray array = new JSONArray();
        // Every local stream with a track id goes into the full list; only the stream being
        // changed also goes into modifyList. Example: with audio and video published and the video
        // changed, "uris" lists both and the modify entry lists only the video.
        Iterator<BaseSessionInfo> iterator = localUser.getStreams().iterator();
        while (iterator.hasNext()) {
            PublishedStream localStream = iterator.next();
            if (TextUtils.isEmpty(localStream.getTrackId())) {
                continue;
            }
            MediaResourceInfo resourceInfo = new MediaResourceInfo(localStream);
            if (stream == localStream) {
                modifyList.add(resourceInfo);
            }
            array.put(resourceInfo.toJson());
        }
        // If the changed stream is not a local stream with a track id, nothing is sent.
        if (modifyList.isEmpty()) {
            RtcLog.logError("InRoomState", "sendModifyResourceSignal: modifyResourceList is Null");
            return;
        }
        String resourcesJson = array.toString();
        RtcLog.logInfo("InRoomState", "setRTCUserData publish " + resourcesJson);
        r[] attributes = {ResourceTools.createResource("uris", resourcesJson)};
        r[] messageAttributes = {ResourceTools.createResource("RCRTC:ModifyResource", ResourceTools.buildUrisJson(modifyList, true, ""))};
        // Sends the full list as the "uris" attribute and the changed stream as the message
        // attribute; the result is only logged.
        RtcManager.getInstance().setResourceAttributes(room.getRoomId(), attributes, "RCRTC:TotalContentResources", messageAttributes, new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logRemote(RtcEvent.MODIFYRESOURCE, "code", 0);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logErrorArgs(RtcEvent.MODIFYRESOURCE, "code|desc", errorCode.getCode(), errorCode.getReason());
            }
        });
    }

    private void setAudioQualityMixConfig(int bitrate, TypedListener listener) {
        // Works only after a publish has stored a mix target; before that, the listener gets a
        // parameter error.
        if (mixConfig == null) {
            forwardRequest(RTCErrorCode.RongRTCCodeParameterError, listener);
            return;
        }
        // Builds a config in which only the audio bitrate is set, serializes it with Gson and
        // sends it to the mix target's URL.
        MixConfig config = new MixConfig();
        MixConfig.MediaConfig mediaConfig = new MixConfig.MediaConfig();
        MixConfig.MediaConfig.AudioConfig audioConfig = new MixConfig.MediaConfig.AudioConfig();
        audioConfig.setBitrate(bitrate);
        mediaConfig.setAudioConfig(audioConfig);
        config.setMediaConfig(mediaConfig);
        String configJson = new com.google.gson.Gson().toJson(config);
        String mixId = ((StreamServer) mixConfig).getUrl();
        RtcManager.getInstance().requestMcuConfig(mixId, room.getRoomId(), room.getRoomName(), configJson, listener);
    }

    public void kickFromOtherRooms(String roomId) {
        // Collects the other room's SUBSCRIBED streams and unsubscribes them with finished true.
        // If the room is unknown, an empty list is still sent. The results are only logged, with
        // the stream count.
        RtcRoom otherRoom = this.getRoomManager().getCore().getRoom(roomId);

        final List<SessionInfo> streams = new ArrayList<>();


        if (otherRoom != null) {
            if (otherRoom.getMembers() != null && otherRoom.getMembers().size() > 0) {
                for (RtcStreamManager otherUser : otherRoom.getMembers()) {
                    if (otherUser.getStreams() != null && otherUser.getStreams().size() > 0) {
                        for (SessionInfo streamBase : otherUser.getStreams()) {
                            SessionInfo trackBase = streamBase;
                            if (((StatefulOutputStream) trackBase).getState() == SubscribeState.SUBSCRIBED) {
                                streams.add(trackBase);
                            }
                        }
                    }
                }
            }
        } else {
            RtcLogUtil.logLocalSignal(RtcEvent.KICKEDFROMSERVER, "otherRoomId|desc", roomId, "RCRTCOtherRoom is empty.");
        }

        final int size = streams.size();
        RtcLogUtil.logLocalSignal(RtcEvent.KICKEDFROMSERVER, "otherRoomId|SubscribedStreamSize", roomId, size);
        this.unsubscribeAvStream(streams, true, roomId, new TypedListener<Void>() {
            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLog.logDebug("InRoomState", "kickFromOtherRooms->unsubscribeStreams->onFailed :" + errorCode.getCode() + " , SubscribedStreamSize:" + size);
            }

            @Override
            public void process(Void data) {
                RtcLog.logDebug("InRoomState", "kickFromOtherRooms->unsubscribeStreams->onSuccess.SubscribedStreamSize:" + size);
            }
        });
    }

    private void cancelRequestJoinOtherRoom(StateArgs args) {
        // Args: invitee room id, invitee user id, invite session id, optional extra, listener. The
        // pending invite for that user is removed only when the cancel succeeds.
        String inviteeRoomId = String.valueOf(args.getArg(0));
        TaskListener listener = (TaskListener) args.getArg(4);
        String inviteeUserId = String.valueOf(args.getArg(1));
        String inviteSessionId = (String) args.getArg(2);
        Object extraObject = args.getArg(3);
        // A null extra becomes an empty string; any other value is turned into text.
        String extra = extraObject != null ? String.valueOf(extraObject) : "";
        RtcManager.getInstance().cancelRequestJoinOtherRoom(inviteeRoomId, inviteeUserId, room.getRoomId(),
                room.getTrackManager().getUserId(), inviteSessionId, extra, new TaskListener() {
            @Override
            public void execute() {
                getRoomManager().getInvites().removeInvitee(inviteeUserId);
                RtcLogUtil.logRemote(RtcEvent.CANCELREQUESTJOINOTHERROOM, "inviteSessionId", inviteSessionId);
                forwardCallback(listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logErrorArgs(RtcEvent.CANCELREQUESTJOINOTHERROOM, "inviteSessionId", inviteSessionId, errorCode.getCode());
                forwardRequest(errorCode, listener);
            }
        });
    }

    private void responseJoinOtherRoom(StateArgs args) {
        // Args: inviter room id, inviter user id, agree, option flag, session id, invite info,
        // extra, listener. The multi-room key is built from the inviter's room id and the main
        // room id. The response is recorded only on success.
        String inviterUserId = String.valueOf(args.getArg(1));
        String inviterRoomId = String.valueOf(args.getArg(0));
        boolean agree = (Boolean) args.getArg(2);
        boolean optionFlag = (Boolean) args.getArg(3);
        Object extraObject = args.getArg(6);
        String extra = extraObject != null ? String.valueOf(extraObject) : "";
        String inviteSessionId = (String) args.getArg(4);
        TaskListener listener = (TaskListener) args.getArg(7);
        InviteInfo inviteInfo = (InviteInfo) args.getArg(5);
        String multiRoomKey = RtcUtils.buildMultiRoomKey(inviterRoomId, room.getRoomId());
        RtcManager.getInstance().responseJoinOtherRoom(inviterRoomId, inviterUserId, agree, extra, optionFlag,
                room.getRoomId(), inviteInfo, multiRoomKey, inviteSessionId, new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logRemote(RtcEvent.RESPONSEJOINOTHERROOM, "inviteSessionId", inviteSessionId);
                roomManager.getInviteResponseManager().addResponse(inviterUserId, inviteSessionId);
                forwardCallback(listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logErrorArgs(RtcEvent.RESPONSEJOINOTHERROOM, "inviteSessionId|code", inviteSessionId, errorCode.getCode());
                forwardRequest(errorCode, listener);
            }
        });
    }

    private void requestJoinOtherRoom(StateArgs args) {
        // Args: invitee room id and user id, option, flag, session id, extra, listener. The invite
        // content comes from an InviteInfo that also records the main room and local user.
        String inviteeRoomId = String.valueOf(args.getArg(0));
        String inviteeUserId = String.valueOf(args.getArg(1));
        int inviteOption = (Integer) args.getArg(2);
        boolean inviteFlag = (Boolean) args.getArg(3);
        String inviteSessionId = (String) args.getArg(4);
        Object extraObject = args.getArg(5);
        String extra = extraObject != null ? String.valueOf(extraObject) : "";
        String currentRoomId = room.getRoomId();
        TaskListener listener = (TaskListener) args.getArg(6);
        String selfUserId = room.getTrackManager().getUserId();
        InviteInfo inviteInfo = new InviteInfo(inviteeRoomId, inviteeUserId, inviteOption, inviteSessionId,
                currentRoomId, selfUserId, inviteFlag);
        String content = inviteInfo.toJsonWithExtra(extra);
        long currentTimeMillis = System.currentTimeMillis();
        RtcLogUtil.logTrace(RtcEvent.REQUESTJOINOTHERROOM,
                RtcUtils.join("inviteeRoomId", "inviteeUserId", "startInviteTime"),
                inviteeRoomId, inviteeUserId, currentTimeMillis);
        InviteMessageElement.InviteEntry pendingInvite =
                new InviteMessageElement.InviteEntry(inviteSessionId, currentTimeMillis);
        // The pending entry, holding the session id and the send time, is stored for the invitee
        // before the request goes out.
        roomManager.getInvites().putInvitee(inviteeUserId, pendingInvite);
        String logKeys = RtcUtils.join("inviteeRoomId", "inviteeUserId", "inviteSessionId", "code");
        RtcManager.getInstance().requestJoinOtherRoom(inviteeRoomId, inviteeUserId, currentRoomId, inviteOption,
                inviteSessionId, content, new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logRemote(RtcEvent.REQUESTJOINOTHERROOM, logKeys, inviteeRoomId, inviteeUserId, inviteSessionId);
                forwardCallback(listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logErrorArgs(RtcEvent.REQUESTJOINOTHERROOM, logKeys, inviteeRoomId, inviteeUserId,
                        inviteSessionId, errorCode.getCode());
                forwardRequest(errorCode, listener);
            }
        });
    }

}
