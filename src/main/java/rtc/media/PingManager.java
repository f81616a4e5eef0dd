/*
 * Keeps a heartbeat running for every room in a shared map keyed by room id, sending one batch
 * every 10 seconds from a Timer and turning each per-room result into an error code and failure
 * count. The constructor seeds the map with the main room, registers the result listener and
 * starts the timer; onUrisChanged later swaps the set of rooms while keeping existing counts. Four
 * consecutive failures drop a non-main room, while a failing main room either stops the heartbeat
 * after four failures or, with auto-reconnect on, raises a reconnect event for certain codes.
 * Separately, onRoomUsersChanged and diffStreams reconcile a room's members and streams with a
 * reported user list, and rejoinRoom rejoins the main room.
 */
package rtc.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import chatroom.kv.StreamUrisListener;

import app.listener.ConversationListener;
import app.rtc.outstream.StatefulOutputStream;
import app.rtc.session.SessionInfo;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcUtils;
import app.room.state.RtcEngineImpl;
import rtc.api.RtcIdentity;
import rtc.api.RtcStreamManager;
import rtc.model.ChannelProfile;
import rtc.model.DenoiseState;
import rtc.model.RTCErrorCode;
import rtc.model.SessionConfig;
import rtc.model.StreamKind;
import rtc.signal.RtcManager;
import room.impl.RemoteUserImpl;
import room.impl.RoomImpl;

import io.rong.imlib.LibRtcClient;
import io.rong.imlib.model.s;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.ChannelListener;
import io.rong.imlib.ImEngine;
import io.rong.imlib.z1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PingManager implements StreamUrisListener{

    //正常时的服务器通信
    private Timer pingTimer;

    /**
     * 记录ping相关的信息 key表示roomId ,失败的计数，错误码
     */
    private Map<String, PingState> pingStates = new ConcurrentHashMap<>();

    //log打印
    private StringBuffer logBuffer = new StringBuffer();

    /**
     * Snapshot of the map keys, rewritten on each tick on the Timer thread; roomCount is its
     * length.
     */
    private  String[] roomIds = null;   //roomId列表
    private  int roomCount = 0 ;        //roomCount次数
    private String mainRoomId ;         //主房间id

    //网络状态判断
    private Context context;

    //重连机制
    private boolean autoReconnect; //重连机制设置


    /**
     * Seeds the map with only the main room at error code 0 and count 0, then starts the
     * heartbeat, whose first batch is scheduled with no delay.
     */
    public PingManager(String mainRoomId , Context context , boolean autoReconnect){

        this.mainRoomId = mainRoomId;
        this.context = context;
        this.autoReconnect = autoReconnect;

        //初始化
        pingStates.clear();
        pingStates.put(this.mainRoomId, new PingState(0, 0));

        //开启心跳机制
        startPing();

    }

    /**
     * 1.开启服务器发送的线程心跳
     */
    private void startPing() {
        // A cancelled java.util.Timer can't schedule again, so an existing one is cancelled, which
        // also drops its task, and replaced by a new instance.
        if(pingTimer == null){
             pingTimer = new Timer();
        }else{
            pingTimer.cancel();
            pingTimer = new Timer();
        }


        // The listener is set before scheduling, so results of the first batch, sent with no
        // delay, already have a handler.
        sendPing(new PingCallback() {
            @Override
            public void onSuccess(String roomId) {

                // Both values are read before resetPingState wipes them, since the branches below
                // decide on the state left by earlier failures.
                int errorCode = getPingErrorCode(roomId);

                int pingFailedCount = getPingFailedCount(roomId);

                if (errorCode != 0) {
                    RtcLog.logError("RTCPingManager", "sendRTCPing.Success :  mPingErrorCode : " + errorCode + " , roomId :" + roomId+" , MainRoomId :"+mainRoomId);
                } else {
                    RtcLog.logDebugLegacy("RTCPingManager", "sendRTCPing.Success : " + roomId + " , MainRoomId :"+mainRoomId);
                }

                //不管返回什么,都重置
                resetPingState(roomId);

                //连接客户房间不成功
                if (pingFailedCount >= 4 && (!TextUtils.equals(roomId,mainRoomId)) && (errorCode == ErrorCode.RC_NET_CHANNEL_INVALID.getCode() || errorCode == ErrorCode.RC_MSG_RESP_TIMEOUT.getCode())) {
                    // A non-main room that had reached four failures with last code
                    // RC_NET_CHANNEL_INVALID or RC_MSG_RESP_TIMEOUT is still dropped although this
                    // heartbeat succeeded.
                    handleOtherRoomError(roomId, errorCode);
                }
                //连接主房间不成功
                else if (TextUtils.equals(roomId,mainRoomId) && (errorCode == ErrorCode.RC_NET_CHANNEL_INVALID.getCode() || errorCode == ErrorCode.RC_MSG_RESP_TIMEOUT.getCode())) {
                    //信令回调
                    RtcEngineImpl.getInstance().sendEventWithArgs(8000);
                }
            }

            /**
             * 1.连接服务器错误回调
             * 2.添加到房间列表
             */
            @Override
            public void onError(RTCErrorCode errorCode, String roomId) {
                // recordPingError runs first so the count read next already includes this failure;
                // a tracked room at 3 failures reads 4 here and reaches the threshold below.
                int errorStackCode = errorCode.getCode();
                recordPingError(roomId, errorStackCode);
                int pingFailedCount = getPingFailedCount(roomId);

                RtcLog.logError("RTCPingManager",
                        "sendRTCPing() error =  "
                                + errorStackCode
                                + " , pingFailedCount :" + pingFailedCount
                                + " , netWorkAvailable = " + isNetworkAvailable()
                                + " ,IM connectionStatus = " + ImEngine.getInstance().getConnectionState()
                                + " , roomID :" + roomId
                                + " , EnableAutoReconnect :" + autoReconnect
                                + " , MainRoomId ："+mainRoomId
                );

                //连接客户房间不成功
                if (pingFailedCount >= 4 && (!TextUtils.equals(roomId,mainRoomId))) {
                    // Fourth consecutive failure of a non-main room: it is reported and removed
                    // from the map, so the next tick no longer includes it.
                    handleOtherRoomError(roomId, errorStackCode);
                }

                //连接主房间不成功
                else if (TextUtils.equals(roomId,mainRoomId)) {


                    // With auto-reconnect on, the failure count never stops the heartbeat; event
                    // 8101 is sent only while the IM connection is CONNECTED and the code is 40001
                    // or RongRTCCodeNoMatchedRoom, with the state reset first so counting starts
                    // over.
                    if (autoReconnect) {
                        if (ImEngine.getInstance().getConnectionState() == ConnectionStatusListener.ConnectionStatus.CONNECTED && (
                                errorCode.getCode() == 40001
                                        || errorCode.getCode()== RTCErrorCode.RongRTCCodeNoMatchedRoom.getCode())){    //清除ping状态
                            resetPingState(roomId);
                            RtcEngineImpl.getInstance().sendEventWithArgs(8101);
                        }
                    } else if (pingFailedCount >= 4) {
                        resetPingState(roomId);
                        RtcLog.logError("RTCPingManager", "The number of heartbeats has arrived.");
                        stopPing();
                        RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.EXCEPTIONALLEAVEROOM, "roomId", mainRoomId);
                        RtcEngineImpl.getInstance().sendEventWithArgs(9001);
                    }
                }
            }
        });

        // Runs on the Timer thread at once and then every 10 000 ms, sending one heartbeat call
        // for all rooms currently in the map; results come back through the listener set above.
        pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //获取所有的roomId
                roomIds = pingStates.keySet().toArray(new String[pingStates.keySet().size()]);
                roomCount = roomIds.length;

                // An empty map logs and skips this tick; the timer keeps running.
                if (roomIds == null || roomCount == 0) {
                    RtcLog.logError("RTCPingManager", "Room number is empty.");
                    return;
                }

                //打印log
                logBuffer.setLength(0);
                // Builds text such as "[r1, r2]" for the debug log; the buffer is reused across
                // ticks, which is why it is emptied first.
                logBuffer.append('[');
                for (int i = 0; i < roomCount; i++) {
                    logBuffer.append(roomIds[i]);
                    if (i != roomCount - 1) {
                        logBuffer.append(", ");
                    }
                }
                logBuffer.append(']');
                RtcLog.logDebug("RTCPingManager", "sendRTCPing : " + logBuffer.toString());

                //发送心跳,所有房间
                LibRtcClient.getInstance().sendHeartbeat(roomIds);

            }
        }, 0, 10 * 1000);

    }

    /**
     * 2.记录ping错误信息
     * @param roomId 错误房间id
     * @param errorCode 错误码
     */
    private void recordPingError(String roomId, int errorCode) {
        // A tracked room gets the new code and its count raised by one; an untracked room is added
        // with the code and a count of 0, so its next failure reads 1.
        PingState pingState = pingStates.get(roomId);
        if (pingState != null) {
            pingState.setErrorCode(errorCode);
            pingState.setFailedCount(pingState.getFailedCount() + 1);
        } else {
            pingStates.put(roomId, new PingState(errorCode, 0));
        }
    }

    /**
     * 3.重置错误信息
     * @param roomId 房间id
     */
    private void resetPingState(String roomId) {
        // Replaces the entry with a new zeroed one, adding the room if it was absent.
        pingStates.put(roomId, new PingState(0, 0));
    }




    /**
     * As called from onRoomUsersChanged, oldStreams holds the streams just reported for the user
     * and newStreams those the user currently holds. If nothing was reported, every held stream is
     * announced as removed and cleared; if nothing is held, every reported stream is added and
     * announced. Otherwise streams match on app id plus kind: held ones with no reported match are
     * removed, reported ones with no held match are added, and matched ones take over a changed
     * noise mode and track id.
     */
    private void diffStreams(RemoteUserImpl localUser,
                             List<SessionInfo> oldStreams,
                             List<SessionInfo> newStreams,
                             ConversationListener conversationListener) {
        int oldCount = RtcUtils.isEmptyCollection(oldStreams) ? 0 : oldStreams.size();
        int newCount = RtcUtils.isEmptyCollection(newStreams) ? 0 : newStreams.size();
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.DIFFSTREAM, "roomId|userId|oldStreams|newStreams", mainRoomId, localUser.getUserId(), newCount, oldCount);
        if (RtcUtils.isEmptyCollection(oldStreams)) {
            RtcLogUtil.notifyResourcePublish(false, mainRoomId, localUser.getUserId(), newStreams);
            if (conversationListener != null) {
                conversationListener.onMembersRemoved(localUser, newStreams);
            }
            localUser.clearStreams();
        } else if (RtcUtils.isEmptyCollection(newStreams)) {
            for (SessionInfo stream : oldStreams) {
                localUser.addStream(stream);
            }
            RtcLogUtil.notifyResourcePublish(true, mainRoomId, localUser.getUserId(), oldStreams);
            if (conversationListener != null) {
                conversationListener.onMembersAdded(localUser, oldStreams);
            }
        } else {
            List<SessionInfo> addStreams = new ArrayList<>();
            StatefulOutputStream destMessage;

            List<SessionInfo> removeStreams = new ArrayList<>();
            // First pass collects held streams with no reported stream of the same app id and
            // kind; held {A audio, A video} against reported {A audio} removes only A video.
            for (SessionInfo current : newStreams) {
                boolean found = false;
                for (SessionInfo stream : oldStreams) {
                    if (TextUtils.equals(current.getAppId(), stream.getAppId())
                            && current.getKind() == stream.getKind()) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    removeStreams.add(current);
                }
            }
            if (!removeStreams.isEmpty()) {
                // Only the dropped streams are released; the kept ones keep their tracks and views.
                for (SessionInfo stream : removeStreams) {
                    localUser.removeStream(stream.getAppId(), stream.getKind());
                }
                RtcLogUtil.notifyResourcePublish(false, mainRoomId, localUser.getUserId(), removeStreams);
                if (conversationListener != null) {
                    conversationListener.onMembersRemoved(localUser, removeStreams);
                }
            }

            // Second pass walks the reported list: unmatched entries are added to the user and
            // gathered for one added notification at the end; matched entries update the held
            // object in place.
            for (SessionInfo stream : oldStreams) {

                destMessage = null;

                for (SessionConfig object : newStreams) {
                    if (TextUtils.equals(object.getAppId(), stream.getAppId())
                            && object.getKind() == stream.getKind()) {
                        // Held entries are cast to StatefulOutputStream; one of another type
                        // throws here.
                        destMessage = (StatefulOutputStream) object;
                        break;
                    }
                }

                if (destMessage == null) {
                    localUser.addStream(stream);
                    addStreams.add(stream);
                } else {
                    // After setResourceState, an audio stream triggers onJoined with a flag that
                    // is true when the held entry's mode isn't NORMAL, and a video stream triggers
                    // onLeft with a flag that is true when it is NORMAL; other kinds notify
                    // nothing.
                    if (stream.getNoiseMode() != destMessage.getNoiseMode()) {
                        destMessage.setResourceState(stream.getNoiseMode());
                        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.ONREMOTEUSERMODIFYRESOURCE, "modifyMsg", destMessage.toString());
                        if (conversationListener != null) {
                            if (destMessage.getKind().equals(StreamKind.AUDIO)) {
                                conversationListener.onJoined(localUser, destMessage, !destMessage.getNoiseMode()
                                        .equals(DenoiseState.NORMAL));
                            } else if (destMessage.getKind().equals(StreamKind.VIDEO)) {
                                conversationListener.onLeft(localUser, destMessage, destMessage.getNoiseMode()
                                        .equals(DenoiseState.NORMAL));
                            }
                        }
                    }
                    // A changed track id is copied through setUri without any listener call.
                    if (!TextUtils.equals(stream.getTrackId(), destMessage.getTrackId())) {
                        destMessage.setUri(stream.getTrackId());
                    }
                }

            }

            // Without a listener the added streams are neither logged nor announced here, although
            // they were already added to the user above.
            if (!RtcUtils.isEmptyCollection(addStreams) && conversationListener != null) {
                RtcLogUtil.notifyResourcePublish(true, mainRoomId, localUser.getUserId(), addStreams);
                conversationListener.onMembersAdded(localUser, addStreams);
            }
        }
    }


    /**
     * 4.获取错误码
     * @param roomId 房间id
     * @return 错误码
     */
    private int getPingErrorCode(String roomId) {
        // Returns 0 for a room not in the map, so an untracked room counts as having no error.
        PingState pingState = pingStates.get(roomId);
        return pingState != null ? pingState.getErrorCode() : 0;
    }

    /**
     * 5.获取错误次数
     * @param roomId 房间id
     * @return 错误次数
     */
    private int getPingFailedCount(String roomId) {
        // Returns 0 for a room not in the map, so its first recorded failure leaves it at 0 and
        // the next raises it to 1.
        PingState pingState = pingStates.get(roomId);
        return pingState != null ? pingState.getFailedCount() : 0;
    }


    /**
     * 6.测试网络是否通行
     * @return 网络状态
     */
    private boolean isNetworkAvailable() {
        // False when there is no active network; context must be non-null, as it is used directly.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            return ni.isConnected();
        }
        return false;
    }



    /**
     * 7.从房间里面添加用户,其中包括通知
     */
    private void addUsers(RoomImpl room, ArrayList<RtcStreamManager> newMembers) {
        // Each member is added to the room before its streams are logged and announced; without a
        // dispatcher it is still added.
        if (RtcUtils.isEmptyCollection(newMembers)) {
            return;
        }
        for (RtcStreamManager member : newMembers) {
            room.addUser(member);
            RtcLogUtil.notifyResourcePublish(true, mainRoomId, member.getUserId(), member.getStreams());
            if (room.getDispatcher() != null) {
                room.getDispatcher().onMembersAdded(member, member.getStreams());
            }
        }
    }


    /**
     * 8.从房间移除用户,其中包括通知
     */
    private void removeUsers(RoomImpl room, List<RtcStreamManager> removeMembers) {
        if (RtcUtils.isEmptyCollection(removeMembers)) {
            return;
        }

        // Removes each member by user id, logs the departure, then calls onChatClosed when a
        // dispatcher exists.
        for (RtcStreamManager member : removeMembers) {
            room.removeUser(member.getUserId());

            RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.ONREMOTEUSERLEFT, "uid", member.getUserId());

            if (room.getDispatcher() != null) {
                room.getDispatcher().onChatClosed(member);
            }
        }
    }

    /**
     * 9.错误处理，非主房间
     * @param roomId 错误房间id
     * @param errorCode 错误码
     */
    private void handleOtherRoomError(String roomId, int errorCode) {
        // Logs, sends event 2078 with the room id and code, then drops the room from the map so
        // later ticks leave it out; if a later onUrisChanged lists it again it starts from zero.
        RtcLog.logDebugLegacy("RTCPingManager", "sendRTCPing.otherRoomConnectedError : " + roomId);

        RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.EXCEPTIONALLEAVEOTHERROOM, "roomId", roomId);

        RtcEngineImpl.getInstance().sendEventWithArgs(2078, roomId, errorCode);

        //清除ping状态
        if (pingStates != null) {
            pingStates.remove(roomId);
        }
    }



    /**
     * 10.设置心跳结果监听
     * @param callback 回调
     */
    private void sendPing(final PingCallback callback) {
        // Sets the client's heartbeat listener: code 0 counts as success, and any other code is
        // mapped through RTCErrorCode.fromCode and treated as a failure.
        LibRtcClient.getInstance().setHeartbeatListener(new ChannelListener.Stub() {
            @Override
            public void onHeartbeatResult(int code, String roomId) {
                if (code == 0) {
                    callback.onSuccess(roomId);
                } else {
                    callback.onError(RTCErrorCode.fromCode(code), roomId);
                }
            }
        });
    }


    /**
     * 11.结束心跳
     */
    public void stopPing() {
        // A second call finds the timer null and does nothing; the map keeps its entries.
        if (pingTimer != null) {
            try {
                pingTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pingTimer = null;
        }
    }

    /**
     * 12.更新需要ping的房间列表,保留已有的ping状态
     */
    @Override
    public void onUrisChanged(String[] uris) {
        // Null or empty lists are ignored, so the set of rooms is never emptied through here.
        if (pingStates == null || uris == null || uris.length <= 0) {
            return;
        }

        // Copies the old states, clears the map and refills it from uris: listed rooms keep their
        // error code and count, new ones start at zero, and unlisted ones, the main room included,
        // are dropped. States {main:(0,2)} with uris [main, r2] give {main:(0,2), r2:(0,0)}.
        Map<String, PingState> oldPingStates = new HashMap<>(pingStates.size());
        for (Map.Entry<String, PingState> entry : pingStates.entrySet()) {
            oldPingStates.put(entry.getKey(), entry.getValue());
        }
        pingStates.clear();

        PingState entry;
        for (String roomId : uris) {
            entry = null;
            if (oldPingStates.containsKey(roomId)) {
                entry = oldPingStates.get(roomId);
            }
            pingStates.put(roomId, entry == null ? new PingState(0, 0) : entry);
        }
        oldPingStates.clear();
    }

    /**
     * 13.通知房间的变化
     * @param room 房间内容
     * @param userList 返回房间的成员列表
     */
    public void onRoomUsersChanged(RoomImpl room, List<s> userList) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // An empty or null list removes every current member; otherwise members matched by no
        // entry's b() are removed, known ones have their streams diffed, and unknown ones other
        // than the track manager's user are added.
        List<RtcStreamManager> oldMembers = room.getMembers();
        int newMemberSize = RtcUtils.isEmptyCollection(userList) ? 0 : userList.size();
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.DIFFDATA, "roomId|oldUsers|newUsers", room.getRoomId(), oldMembers.size() + 1, newMemberSize);

        if (newMemberSize == 0) {
            removeUsers(room, oldMembers);
            return;
        }

        List<RtcStreamManager> willRemoved = new ArrayList<>();

        int i;
        // A member stays only if some entry's b() equals its user id; i stays 1 until such a match
        // is found.
        for (RtcIdentity member : oldMembers) {
            i = 1;

            for (s user : userList) {
                if (user.b().equals(member.getUserId())) {
                    i = 0;
                    break;
                }
            }

            if (i != 0) {
                willRemoved.add((RtcStreamManager) member);
            }

        }

        ArrayList<RtcStreamManager> addMembers = new ArrayList<>();
        RtcStreamManager oldMember;
        RemoteUserImpl notifyMember;
        String virtualUserId = room.getTrackManager().getUserId();

        for (s user : userList) {
            // Entries whose a() is null are neither added nor diffed, though a matching member is
            // still kept by the loop above.
            if (user.a() == null) {
                continue;
            }

            // Builds the reported user from b() and the "uris" value of a(), then passes its
            // streams as the first list to diffStreams and the held member's streams as the
            // second.
            notifyMember = RemoteUserImpl.fromJson(user.b(), user.a().get("uris"));
            oldMember = room.getMember(user.b());
            if (oldMember != null) {
                diffStreams((RemoteUserImpl) oldMember, notifyMember.getStreams(), oldMember.getStreams(),
                        room.getDispatcher());
            } else if (!TextUtils.equals(user.b(), virtualUserId)) {
                addMembers.add(notifyMember);
            }
        }

        // Removals run before additions, each with its own notifications.
        removeUsers(room, willRemoved);
        addUsers(room, addMembers);
    }

    /**
     * 14.重连房间
     * @param channel 频道配置信息
     */
    public void rejoinRoom(final ChannelProfile channel) {
        // Rejoins the main room with the given profile; on success event 8102 carries the returned
        // list, and on failure RECONNECT_ERROR is dispatched and the code logged. The timer and
        // the map are not touched here.
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.REJOINROOM, "roomId|uid|roomType|liveType", mainRoomId, ImEngine.getInstance().getCurrentUserId(), channel.getProfileValue(), channel.getSubValue());
        RtcManager.getInstance().joinRtcRoomAndGetData(mainRoomId, channel, true, new z1<Object[]>() {
            @Override
            public void a(List<s> result, Object[] errorInfo) {
                RtcLogUtil.logLocalRemote(RtcLogUtil.RtcEvent.REJOINROOM, "roomId|code", mainRoomId, 0);
                RtcEngineImpl.getInstance().sendEvent(8102, result);
            }

            @Override
            public void c(ErrorCode errorCode) {
                RtcEngineImpl.getInstance().dispatchEvent(RTCErrorCode.RECONNECT_ERROR);
                RtcLogUtil.logLocalCode(RtcLogUtil.RtcEvent.REJOINROOM, 2, "roomId|code|desc", mainRoomId, errorCode.getCode(), errorCode.name());
            }
        });
    }


    /**
     * 15.ping状态
     */
    private class PingState{
        /**
         * 错误码
         */
        private int errorCode = 0;
        /**
         * 失败计数
         */
        private int failedCount = 0;

        /**
         * 构造函数
         * @param errorCode 错误码
         * @param failedCount 失败计数
         */
        public PingState(int errorCode , int failedCount){
            this.errorCode = errorCode;
            this.failedCount = failedCount;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getFailedCount() {
            return failedCount;
        }

        /**
         * Reset replaces the whole instance, so these setters are used only by recordPingError.
         */
        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setFailedCount(int failedCount) {
            this.failedCount = failedCount;
        }
    }

}
