/*
 * Holds the state of one joined room: members keyed by user id, an optional virtual user, the
 * local track manager, a ping manager, names, a token, a random session id and a set of other room
 * ids. Room events go through a MainThreadRoomListener built from the given Handler, and
 * setEventListener installs the app's listener on it. getSubscribedStreams walks the members and
 * then the virtual user to gather streams in the SUBSCRIBED state. After release, getTrackManager
 * returns null and setEventListener does nothing.
 */
package room.impl;

import android.os.Handler;
import android.text.TextUtils;

import app.listener.ConversationListener;
import app.rtc.outstream.AudioInputStreamImpl;
import app.rtc.outstream.StatefulOutputStream;
import app.rtc.session.SessionInfo;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcUtils;
import app.room.state.RtcEngineImpl;
import rtc.api.RtcRoomController;
import rtc.api.RtcStreamManager;
import rtc.api.RtcTrackManager;
import rtc.media.PingManager;
import rtc.model.ChannelProfile;
import rtc.model.SubscribeState;
import rtc.pubsub.PublishedStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每一个Room里都包含1个LocalLiveUser，0个或多个RemoteLiveUser
 */
public class RoomImpl implements RtcRoomController {

    /**
     * LinkedHashMap keeps members in insertion order, which getMembers and getSubscribedStreams
     * preserve. A later put for an existing id replaces the value but keeps its original position.
     */
    private Map<String, RtcStreamManager> users = new LinkedHashMap<>();

    private RtcStreamManager virtualUser;

    private LocalUserImpl engine;
    // media engine
    private PingManager mediaEngine;

    private String roomId;
    private String roomName;
    private String sessionId;
    private String token;

    // 通过传入的Handler转发房间事件回调
    private MainThreadRoomListener dispatcher;

    /**
     * 房间类型
     */
    private ChannelProfile roomType;

    /**
     * 其他房间id
     */
    private Map<String, String> otherRoomIds;

    public RoomImpl(String roomId,
                    ChannelProfile roomType,
                    LocalUserImpl engine,
                    Map<String, RtcStreamManager> currentUsers,
                    String roomName,
                    String token,
                    PingManager mediaEngine,
                    Handler handler,
                    List<String> otherRoomIds) {
        if (currentUsers != null) {
            users.putAll(currentUsers);
        }
        this.roomId = roomId;
        this.engine = engine;
        this.roomName = roomName;
        this.roomType = roomType;
        // A fresh random UUID is made for each RoomImpl, so two instances for the same roomId have
        // different session ids.
        this.sessionId = UUID.randomUUID().toString();
        this.token = token;
        this.mediaEngine = mediaEngine;
        this.dispatcher = new MainThreadRoomListener(handler);

        // Used as a set: each id is stored as both key and value, so a repeated id collapses into
        // one entry. ConcurrentHashMap rejects null keys, so a null element in the list makes put
        // throw NullPointerException.
        this.otherRoomIds = new ConcurrentHashMap<>();
        if (otherRoomIds != null && otherRoomIds.size() > 0) {
            for (String otherRoomId : otherRoomIds) {
                this.otherRoomIds.put(otherRoomId, otherRoomId);
            }
        }
    }

    @Override
    public RtcTrackManager getTrackManager() {
        return this.engine;
    }

    @Override
    public List<RtcStreamManager> getMembers() {
        // Returns a new list copied from the map values, so callers can keep or iterate it while
        // users changes afterwards.
        List<RtcStreamManager> members = new ArrayList<>(users.values().size());
        members.addAll(users.values());
        return members;
    }

    @Override
    public RtcStreamManager getMember(String userId) {
        return users.get(userId);
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setEventListener(ConversationListener listener) {
        if (dispatcher != null) {
            dispatcher.setListener(listener);
        }
    }

    @Override
    public String getRoomName() {
        return roomName;
    }

    public void addOtherRoomId(String otherRoomId) {
        if (TextUtils.isEmpty(otherRoomId)) {
            RtcLog.logError("RCRoomImpl",
                    "addOtherRoomId.error .otherRoomId is empty.");
            return;
        }
        otherRoomIds.put(otherRoomId, otherRoomId);
    }

    public void addUser(RtcStreamManager remoteUser) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        users.put(remoteUser.getUserId(), remoteUser);
    }


    public List<PublishedStream> getSubscribedStreams() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        List<RtcStreamManager> members = getMembers();
        ArrayList<PublishedStream> streams = new ArrayList<>();
        for (RtcStreamManager member : members) {
            collectSubscribed(streams, member.getStreams());
        }
        // Read into a local once so the null check and getStreams see the same user even if
        // setVirtualUser runs in between. Its streams are added after all members' streams.
        RtcStreamManager user = this.virtualUser;
        if (user != null) {
            collectSubscribed(streams, user.getStreams());
        }
        return streams;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public void release() {
        // Every member must be a RemoteUserImpl here; otherwise the cast throws ClassCastException
        // before the rest of the teardown runs.
        for (RtcStreamManager user : users.values()) {
            ((RemoteUserImpl)user).release();
        }

        // Detaches the PCM buffer listener from the engine's room engine, which must be an
        // AudioInputStreamImpl for the cast to succeed. This step has to run before engine is set
        // to null.
        AudioInputStreamImpl inputStream =   (AudioInputStreamImpl)engine.getRoomEngine();
        inputStream.setPcmBufferListener(null);
        users.clear();

        engine = null;
        if (mediaEngine != null) {
            mediaEngine.stopPing();
        }

        mediaEngine = null;

        if (dispatcher != null) {
            dispatcher.release();
        }
        dispatcher = null;

        if (otherRoomIds != null) {
            otherRoomIds.clear();
        }
    }

    public void removeOtherRoomId(String otherRoomId) {
        // An empty map, or an empty or null id, only logs an error. Removing an id that is not
        // present is a silent no-op.
        if (otherRoomIds == null || otherRoomIds.size() <= 0 || TextUtils.isEmpty(otherRoomId)) {
            RtcLog.logError("RCRoomImpl", "removeOtherRoomId.error . empty");
            return;
        }
        RtcLog.logDebug("RCRoomImpl", "removeOtherRoomId. otherRoomId : " + otherRoomId);
        otherRoomIds.remove(otherRoomId);
    }

    public RtcStreamManager removeUser(String userId) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // The removed member has release() called on it before it is returned. An unknown id
        // returns null.
        RemoteUserImpl user = (RemoteUserImpl) users.remove(userId);
        if (user != null) {
            user.release();
        }
        return user;
    }

    public ChannelProfile getRoomType() {
        return this.roomType;
    }

    public ConversationListener getDispatcher() {
        return dispatcher;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }


    public List<SessionInfo> getVirtualUserMembers() {
        RtcStreamManager virtualUser = this.virtualUser;
        if (virtualUser == null) {
            // Without a virtual user this returns an immutable empty list, so callers must not add
            // to the result.
            return Collections.emptyList();
        }
        return virtualUser.getStreams();
    }

    public RtcStreamManager getVirtualUser() {
        return virtualUser;
    }

    public PingManager getMediaEngine() {
        return mediaEngine;
    }

    public void setVirtualUser(RtcStreamManager user) {
        RtcLog.logDebug("RCRoomImpl", user == null ? "release VirtualLiveUser" : "setVirtualLiveUser: UserId=" + user.getUserId());
        RtcEngineImpl.getInstance().isOnEngineThread();
        virtualUser = user;
    }

    private void collectSubscribed(ArrayList<PublishedStream> result, List<SessionInfo> streams) {
        if (RtcUtils.isEmptyCollection(streams)) {
            return;
        }
        for (SessionInfo inputStream : streams) {
            // Each SessionInfo must be a StatefulOutputStream. Only entries whose state is
            // SUBSCRIBED are appended, and entries in any other SubscribeState are skipped.
            StatefulOutputStream exitedStream = (StatefulOutputStream) inputStream;
            if (exitedStream.getState() == SubscribeState.SUBSCRIBED) {
                result.add(exitedStream);
            }
        }
    }
}
