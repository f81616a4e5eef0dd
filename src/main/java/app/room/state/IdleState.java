/*
 * Engine state that starts a room join or a live-stream subscribe and moves the engine on when the
 * result arrives. Message 2000 begins a join on either the audience path (viewerJoinRoom, whose
 * result comes back as 2080) or the broadcaster path (joinRtcRoomAndGetData, whose result comes
 * back as 2001). Each path builds a RoomImpl, stores it on the engine, prepares pubSubManager and
 * enters audienceState or inRoomState. Message 5000 subscribes a live URL: success (5001) moves to
 * observerState, and failure (5002) tries the next queued request. While joining is set, further
 * 5000 requests wait in pendingMessages. Network callbacks post result codes back as messages, so
 * the join fields change inside handleMessage.
 */
package app.room.state;

import android.os.Message;
import android.text.TextUtils;

import app.listener.ExtendedHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;

import app.rtc.media.info.InviteMessage;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.outstream.AbstractStreamImpl;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcUtils;

import chatroom.kv.ChatRoomKVHandler;
import chatroom.kv.RtcComponentHub;

import cn.rongcloud.rtc.core.k0;

import io.rong.imlib.model.s;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.z1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;

import rtc.api.RtcProfile;
import rtc.api.RtcRoomController;
import rtc.api.RtcSession;
import rtc.api.RtcStreamManager;
import rtc.call.message.UnpublishResourceMessage;
import rtc.media.PingManager;
import rtc.model.ChannelProfile;
import rtc.model.ClientRole;
import rtc.model.KickReason;
import rtc.model.RTCErrorCode;
import rtc.model.SessionType;
import rtc.model.StreamProfile;
import rtc.model.AudioProfile;
import rtc.pubsub.StatusReporter;
import room.impl.LocalUserImpl;
import room.impl.RemoteUserImpl;
import room.impl.RoomImpl;
import rtc.signal.RtcManager;
import rtc.stats.StatManager;

/**
 * 空闲状态
 */
public class IdleState extends BaseState {
    /**
     * Holds copies of 5000 requests that arrived while joining was set. processNextMessage drains
     * them after a failed subscribe, and finishSubscribe moves them into the engine's deferred
     * queue.
     */
    private Queue<Message> pendingMessages;
    /**
     * Set while a join or a subscribe is under way. It makes a second join fail with the
     * repeated-join error and makes 5000 requests queue. It is cleared by 2002, 2081, the KV
     * result, an empty-URL subscribe, enter and exit.
     */
    private boolean joining;
    private boolean liveReady;

    /**
     * Set only on the audience path, so leaveAndReturnIdle quits as a viewer only after an
     * audience join has begun.
     */
    private String roomId;
    /**
     * Profile of the join under way. applyVirtualLiveUser reads its options, so it must stay set
     * until the KV result has been handled.
     */
    private RtcProfile joinConfig;

    /**
     * URL of the subscribe in progress, which finishSubscribe hands to observerState.
     */
    private String liveUrl;

    public IdleState(RtcEngineImpl engine) {
        super(engine);
        pendingMessages = new LinkedList<>();
    }

    /**
     * Failure posts 2081, which clears joining and the join fields, and then reports the mapped
     * code to the listener. Success posts 2080 with the result array and the listener, which
     * handleMessage passes to onChatRoomKvLoaded.
     */
    private void joinAsAudience(String roomId, ChannelProfile options, TypedListener<RtcRoomController> listener) {
        this.roomId = roomId;
        RtcManager.getInstance().viewerJoinRoom(roomId, options, new TypedListener<Object[]>() {

            @Override
            public void deliver(RTCErrorCode errorCode) {
                sendMessageWithArgs(2081, errorCode, listener);
                forwardRequest(RTCErrorCode.fromCode(errorCode.getCode()), listener);
            }

            @Override
            public void process(Object[] kv) {
                sendMessageWithArgs(2080, kv, listener);
            }
        });
    }

    private void resetJoinState() {
        roomId = null;
        joinConfig = null;
    }

    /**
     * Builds the broadcaster RoomImpl from the join result. extra holds the token at index 0, the
     * RTC session id at 1 and an optional PK key map at 2. For example, a two-element extra gives
     * a token and a session id, no PK entries and the "KV not found." warning.
     */
    private RoomImpl createRoom(String roomId, ChannelProfile options, List<s> users, Object[] extra) {
        LocalUserImpl localUser = new LocalUserImpl(engine.userId, null);
        Map<String, RtcStreamManager> remoteUsers = new LinkedHashMap<>();
        String token = extra.length >= 1 ? String.valueOf(extra[0]) : null;
        String rtcSessionId = extra.length >= 2 ? String.valueOf(extra[1]) : null;
        HashMap<String, String> virtualPKkeys = extra.length >= 3 && extra[2] != null ? (HashMap<String, String>) extra[2] : null;
        List<AbstractStreamImpl> publishResources = null;
        List<String> extraUsers = null;
        if (!RtcUtils.isEmptyCollection(users)) {
            String userExtra = null;
            String res;
            RtcLog.logDebug("IdleState", "RTCUser size : " + users.size());
            for (s user : users) {
                res = null;
                String userId = user.b();
                RtcLog.logDebugLegacy("IdleState", "uid = " + userId);
                Map<String, String> userData = user.a();
                if (userData != null) {
                    res = userData.get("uris");
                    userExtra = userData.get("extra");

                    String extraRoomId = RtcUtils.parseRoomId(userExtra);
                    // A user whose extra parses to a room id is listed only in extraUsers and is
                    // skipped as a stream owner.
                    if (!TextUtils.isEmpty(extraRoomId)) {
                        if (extraUsers == null) {
                            extraUsers = new ArrayList<>();
                        }
                        extraUsers.add(extraRoomId);
                        continue;
                    }
                }
                RtcLog.logDebugLegacy("IdleState", "uris = " + res + " , extra : " + userExtra);

                // The local user's listed uris become resources for publishUris to clear; every
                // other user becomes a remote user parsed from its uris.
                if (localUser.getUserId().equals(userId)) {
                    publishResources = AbstractStreamImpl.parseStreams(userId, res);
                } else {
                    remoteUsers.put(userId, RemoteUserImpl.fromJson(userId, res));
                }
            }
        }
        publishUris(publishResources, roomId);

        RtcEngineImpl engine = this.engine;
        // One ping manager is shared by the room and the component hub.
        PingManager pingManager = new PingManager(roomId, engine.context, engine.mediaConfig.isAutoReconnectAble());
        RtcLog.logDebug("IdleState", "JoinMainRoomSuccess->roomId : " + roomId + " , sessionId :" + rtcSessionId);
        RoomImpl room = new RoomImpl(roomId, options, localUser, remoteUsers, rtcSessionId, token, pingManager, engine.callbackHandler, extraUsers);
        RtcComponentHub componentHub = new RtcComponentHub(room, pingManager);

        if (virtualPKkeys != null && virtualPKkeys.size() > 0) {
            // Each entry is an invite. Only invites naming this room as inviter or invitee are
            // stored as PK info; the others are logged and skipped.
            for (Map.Entry entry : virtualPKkeys.entrySet()) {
                InviteMessage inviteMessage = new InviteMessage((String) entry.getKey(), (String) entry.getValue());
                if (!TextUtils.equals(inviteMessage.getInviteeRoomId(), roomId) && !TextUtils.equals(inviteMessage.getInviterRoomId(), roomId)) {
                    RtcLog.logWarning("IdleState", "Not part of the PK list. key :" + (String) entry.getKey());
                    continue;
                }
                componentHub.getRoomAttributes().putPKInfo(inviteMessage);
            }
        } else {
            RtcLog.logWarning("IdleState", "KV not found.");
        }
        // The hub must be on inRoomState before onJoinSuccess transitions there.
        engine.inRoomState.setRoomManager(componentHub);
        return room;
    }

    /**
     * Builds the audience RoomImpl from chat room KV instead of a user list. RC_ANCHOR_LIST is a
     * JSON array of anchor ids, each added as a remote user with empty uris. A missing or empty
     * list leaves the room with no remote users and no virtual user. It needs roomId and
     * joinConfig still set.
     */
    private void applyVirtualLiveUser(Map<String, String> keyValue, String token) {
        LocalUserImpl localUser = new LocalUserImpl(engine.userId, null);
        Map<String, RtcStreamManager> remoteUsers = new LinkedHashMap<>();
        RtcStreamManager mcuUser = null;
        if (!TextUtils.isEmpty(keyValue.get("RC_ANCHOR_LIST"))) {
            try {
                JSONArray anchors = new JSONArray(keyValue.get("RC_ANCHOR_LIST"));
                for (int i = 0; i < anchors.length(); i++) {
                    String userId = anchors.getString(i);
                    remoteUsers.put(userId, new RemoteUserImpl(userId, ""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (Map.Entry<String, String> entry : keyValue.entrySet()) {
                // A key such as "RC_RES_u1" loses its 7-character prefix to give the user id "u1".
                // Resources of ids that are not in the anchor list are ignored.
                if (!TextUtils.isEmpty(entry.getValue()) && entry.getKey().startsWith("RC_RES_")) {
                    RtcStreamManager remoteUser = remoteUsers.get(entry.getKey().substring(7));
                    if (remoteUser == null) {
                        continue;
                    }
                    try {
                        ChatRoomKVHandler.updateRemoteUserRes((RemoteUserImpl) remoteUser, entry.getValue(), null);
                        // The first resource value that parses becomes the virtual MCU user; later
                        // values don't replace it.
                        if (mcuUser == null) {
                            mcuUser = ChatRoomKVHandler.parseMcuUris(null, entry.getValue(), null).first;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // A missing session id becomes an empty string.
        String rtcSessionId = keyValue.containsKey("RC_RTC_SESSIONID") ? keyValue.get("RC_RTC_SESSIONID") : "";
        // On this path the room gets no ping manager and no extra users.
        RoomImpl room = new RoomImpl(
                roomId,
                joinConfig.getOptions(),
                localUser,
                remoteUsers,
                rtcSessionId,
                token,
                null,
                engine.callbackHandler,
                null);
        RtcLog.logDebug("IdleState", "setVirtualLiveUser: " + mcuUser);
        room.setVirtualUser(mcuUser);
        engine.room = room;
        RtcManager.getInstance().setRtcToken(engine.room.getToken());
    }

    /**
     * Installs the room on the engine and hands its token to RtcManager.
     */
    private void setCurrentRoom(String roomId, ChannelProfile options, List<s> users, Object[] extra) {
        RoomImpl room = createRoom(roomId, options, users, extra);
        engine.room = room;
        RtcManager.getInstance().setRtcToken(room.getToken());
    }

    /**
     * liveReady records that pubSubManager was prepared, so subscribeLiveStream won't prepare it
     * again. Only onEnter clears it.
     */
    private void preparePubSub() {
        RtcEngineImpl engine = this.engine;
        engine.pubSubManager.prepare(engine.userId, RtcManager.getInstance().getMaxStreamCount(), new StatusReporter());
        liveReady = true;
    }

    /**
     * Success posts 2001 with room id, options, user list, extra and callback, in the order
     * onJoinSuccess reads them. Failure posts 2002, which only clears joining, and reports the
     * mapped error code.
     */
    private void joinAsBroadcaster(String roomId, RtcProfile profile, TypedListener<RtcRoomController> callback) {
        RtcManager.getInstance().joinRtcRoomAndGetData(roomId, profile.getOptions(), false, new z1<Object[]>() {
            @Override
            public void a(List<s> userList, Object[] params) {
                RtcLogUtil.logLocalRoom(RtcLogUtil.RtcEvent.JOINROOM, roomId);
                sendMessageWithArgs(2001, roomId, profile.getOptions(), userList, params, callback);
            }

            @Override
            public void c(ErrorCode errorCode) {
                RTCErrorCode rtcErrorCode = RTCErrorCode.fromCode(errorCode.getCode());
                RtcLogUtil.logLocalCodeResult(RtcLogUtil.RtcEvent.JOINROOM, rtcErrorCode, "roomId", roomId);
                sendMessageWithArgs(2002);
                forwardRequest(rtcErrorCode, callback);
            }
        });
    }

    /**
     * The audience path is taken only for a non-MEETING channel joined with the AUDIENCE role. A
     * MEETING join with the AUDIENCE role, or any other role, takes the broadcaster path.
     */
    private void handleJoinRequest(String roomId, RtcProfile profile, TypedListener<RtcRoomController> callback) {
        boolean isLive = profile.getOptions() != ChannelProfile.MEETING && profile.getConfig() == ClientRole.AUDIENCE;
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.JOINROOM, "roomId|uid|roomType|liveType|role", roomId, engine.getUserId(), profile.getOptions().getProfileValue(), profile.getOptions().getSubValue(), profile.getConfig().getValue());
        // A join while another join or a subscribe is under way is rejected without touching the
        // current fields.
        if (joining) {
            RtcLogUtil.logLocalCodeResult(RtcLogUtil.RtcEvent.JOINROOM, RTCErrorCode.RongRTCCodeJoinRepeatedRoom, "roomId", roomId);
            forwardRequest(RTCErrorCode.RongRTCCodeJoinRepeatedRoom, callback);
            return;
        }
        joining = true;
        joinConfig = profile;

        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.RTCCONFIG, "config", engine.mediaConfig.describe());

        if (isLive) {
            joinAsAudience(roomId, profile.getOptions(), callback);
        } else {
            joinAsBroadcaster(roomId, profile, callback);
        }
    }

    /**
     * The room is built and the hub installed before the transition. The listener is called last,
     * after entering inRoomState.
     */
    private void onJoinSuccess(String roomId, ChannelProfile options, List<s> users, Object[] extra, TypedListener<RtcRoomController> listener) {
        setCurrentRoom(roomId, options, users, extra);
        RtcManager.getInstance().setRtcToken(engine.room.getToken());
        preparePubSub();
        // Stats start with the BROADCASTER role before the switch to inRoomState.
        StatManager.instance.init(roomId, ClientRole.BROADCASTER);
        transitionTo(engine.inRoomState);
        forwardValueCallback(engine.room, listener);
    }

    /**
     * Runs after a failed subscribe. It tries the next queued request, or leaves for
     * disconnectingState when none are left. liveUrl is cleared so the failed URL isn't handed on.
     */
    private void processNextMessage() {
        liveUrl = null;
        if (pendingMessages.isEmpty()) {
            transitionTo(engine.disconnectingState);
        } else {
            // The queued copy's obj carries the same url, profile and handler arguments as the
            // original 5000.
            Message msg = pendingMessages.poll();
            StateArgs args = new StateArgs(msg.obj);
            subscribeLiveStream(args.getArg(0), args.getArg(1), args.getArg(2));
        }
    }

    /**
     * Runs on 5001 and hands profile, URL and handler to observerState. With a null handler it
     * stops there, leaving the engine in this state with the queue untouched. Otherwise it posts
     * onReady, moves queued requests to the engine's deferred queue so observerState receives
     * them, and then transitions.
     */
    private void finishSubscribe(StreamProfile streamProfile, ExtendedHandler handler) {
        engine.observerState.setLiveParams(streamProfile, liveUrl, handler);
        if (handler == null) {
            return;
        }
        postRunnable(new Runnable() {
            @Override
            public void run() {
                handler.onReady();
            }
        });
        while (!pendingMessages.isEmpty()) {
            engine.deferMessage(pendingMessages.poll());
        }
        transitionTo(engine.observerState);
    }

    /**
     * Sets the local user's "uris" room attribute to an empty array and sends an
     * UnpublishResourceMessage listing the streams found in the join data. It does nothing when
     * that list is null or empty.
     */
    private void publishUris(List<AbstractStreamImpl> streamImpls, String roomId) {
        if (RtcUtils.isEmptyCollection(streamImpls)) {
            return;
        }
        List<MediaResourceInfo> resources = new ArrayList<>();
        for (AbstractStreamImpl streamImpl : streamImpls) {
            resources.add(new MediaResourceInfo(streamImpl));
        }
        UnpublishResourceMessage publishMsg = new UnpublishResourceMessage(resources);
        RtcManager.getInstance().setRoomAttribute(roomId, SessionType.USER, "uris", "[]", publishMsg, null);
    }

    /**
     * liveUrl is kept for finishSubscribe. An empty URL fails with a parameter error and clears
     * joining. Success posts 5001; failure posts 5002.
     */
    private void subscribeLiveStream(final String liveUrl, final StreamProfile config, final ExtendedHandler callback) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, "liveUrl|mediaType|simulcast", liveUrl, config.getKind(), config.getSubKind());
        // joining is set before the URL check so that 5000 messages queue while this subscribe
        // runs.
        joining = true;
        this.liveUrl = liveUrl;
        if (TextUtils.isEmpty(liveUrl)) {
            RtcLogUtil.logLocalCode(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, 2, "code|desc", RTCErrorCode.RongRTCCodeParameterError.getCode(), "liveUrl is null !");
            joining = false;
            forwardRequest(RTCErrorCode.RongRTCCodeParameterError, callback);
            return;
        }
        // Preparation is skipped if a join during this visit already prepared pubSubManager.
        if (!liveReady) {
            preparePubSub();
        }
        engine.pubSubManager.subscribeLive(liveUrl, config, new TaskListener() {
            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, "code|desc", errorCode.getCode(), errorCode.getReason());
                sendMessageWithArgs(5002);
                forwardRequest(errorCode, callback);
            }

            @Override
            public void execute() {
                RtcLogUtil.logLocalRemote(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, "code", 0);
                sendMessageWithArgs(5001, config, callback);
            }
        });
    }

    /**
     * Shared by 1011 and 10000. It quits the viewer room only when an audience join set roomId,
     * restarts the engine, defers msg so disconnectingState also handles it, and then transitions.
     */
    private void leaveAndReturnIdle(Message msg) {
        if (!TextUtils.isEmpty(roomId)) {
            RtcManager.getInstance().viewerQuitRoom(roomId, null);
        }
        engine.start();
        engine.deferMessage(msg);
        transitionTo(engine.disconnectingState);
    }

    @Override
    public String getStateName() {
        return "IdleState";
    }

    @Override
    public void enter() {
        super.enter();
        // liveReady is reset only here, so each visit prepares pubSubManager at most once.
        liveUrl = null;
        joining = false;
        liveReady = false;
        resetJoinState();
    }

    @Override
    public void exit() {
        super.exit();
        joining = false;
        liveUrl = null;
        resetJoinState();
    }

    /**
     * Returns true for each code it handles, defers or drops; any other code returns false.
     */
    @Override
    protected boolean handleMessage(Message msg, StateArgs args) {
        switch (msg.what) {
            case 2000:
                handleJoinRequest(args.getArg(0), args.getArg(1), args.getArg(2));
                return true;
            case 5000:
                // While a join or a subscribe runs, the request is copied into pendingMessages
                // instead of starting a second subscribe.
                if (joining) {
                    Message copy = engine.obtainMessage();
                    copy.copyFrom(msg);
                    pendingMessages.add(copy);
                } else {
                    subscribeLiveStream(args.getArg(0), args.getArg(1), args.getArg(2));
                }
                return true;
            case 1011:
                KickReason kickReason;
                // SIGN_OUT maps to IM_LOGOUT; any other status is reported as OTHER_CLIENT_LOGIN.
                if (args.<ConnectionStatusListener.ConnectionStatus>getPayload() == ConnectionStatusListener.ConnectionStatus.SIGN_OUT) {
                    kickReason = KickReason.IM_LOGOUT;
                    RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.IMLOGOUT, "idleState");
                } else {
                    kickReason = KickReason.OTHER_CLIENT_LOGIN;
                    RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.KICKEDBYOTHERCLIENT, "idleState");
                }
                // The kick is reported only when the engine has an event dispatcher; the leave
                // below happens either way.
                if (RtcEngineImpl.getInstance().getEventDispatcher() != null) {
                    RtcEngineImpl.getInstance().getEventDispatcher().onResult("", kickReason);
                }
                // falls through: leave the room after reporting the kick
            case 10000:
                leaveAndReturnIdle(msg);
                return true;
            case 2002:
                joining = false;
                return true;
            case 2001:
                onJoinSuccess(args.getArg(0), args.getArg(1), args.getArg(2), args.getArg(3), args.getArg(4));
                return true;
            case 2080:
                onChatRoomKvLoaded(args.getArg(0), args.getArg(1));
                return true;
            // The audience join failed, so joining and the join fields are cleared and a new join
            // can start.
            case 2081:
                joining = false;
                resetJoinState();
                return true;
            case 5001:
                finishSubscribe(args.getArg(0), args.getArg(1));
                return true;
            case 5002:
                processNextMessage();
                return true;
            case 2061:
                // Only the profile's value is stored, in the audio bitrate setting.
                AudioProfile audioProfile = args.getPayload();
                if (audioProfile != null) {
                    engine.mediaConfig.audioBitrate.setValue(audioProfile.getValue());
                }
                return true;
            case 2062:
                k0 voiceInfo = args.getPayload();
                if (voiceInfo != null) {
                    engine.pubSubManager.applyVoiceInfo(voiceInfo);
                }
                return true;
            // Not handled while idle; deferred for the next state. A room message or room query
            // that comes while no join is under way is of a room already left: it is dropped, since
            // deferred it would go back and forth with DisconnectingState at the engine's release.
            case 2086:
            case 7000:
                if (!joining) {
                    return true;
                }
            case 2010:
            case 2060:
                engine.deferMessage(msg);
                return true;
            default:
        }
        return false;
    }

    /**
     * 通过chatKV获取详细房间信息。
     */
    public void onChatRoomKvLoaded(Object[] extra, TypedListener<RtcSession> listener) {
        // A KV result that arrives once joining has been cleared (by 2081, enter or exit) is
        // logged and dropped.
        if (!joining) {
            RtcLog.logError("IdleState", "onGetChatRoomKVSuccess: joinIng is false");
            return;
        }
        joining = false;
        // extra is the viewerJoinRoom result: the token at 0 and the KV map at 1.
        String token = (String) extra[0];
        // Object[1] 为 KV 数据，通过设置虚拟Live用户，更新用户资源列表
        applyVirtualLiveUser((Map<String, String>) extra[1], token);
        preparePubSub();
        // Stats start with the AUDIENCE role, using roomId before it is reset below.
        StatManager.instance.init(roomId, ClientRole.AUDIENCE);
        transitionTo(engine.audienceState);
        // 回调加入成功
        forwardValueCallback(engine.room, listener);
        // The join fields are cleared last because applyVirtualLiveUser and StatManager above read
        // roomId and joinConfig.
        resetJoinState();
    }
}
