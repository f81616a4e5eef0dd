/*
 * Holds a room's id, tag and a map of its remote users keyed by user id, plus a HandlerListener
 * built from the given Handler and exposed by getListener. addUser and removeUser run the engine
 * thread check before changing the map. release releases every user, empties the map and releases
 * and drops the listener.
 */
package room.impl;

import android.os.Handler;

import rtc.api.RtcSession;
import rtc.api.RtcStreamManager;
import app.listener.SessionListener;
import app.room.state.RtcEngineImpl;
import rtc.model.ChannelProfile;
import app.rtc.support.RtcLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OtherRoomImpl implements RtcSession {

    /**
     * Insertion order is kept, so getMembers lists users in the order they were added. Putting an
     * existing id again replaces the value but keeps its original position.
     */
    private Map<String, RtcStreamManager> remoteUsers = new LinkedHashMap<>();
    private String roomId;
    private HandlerListener listenerProxy;
    private String roomTag;

    public OtherRoomImpl(String roomId, ChannelProfile videoProfile,
                         Map<String, RtcStreamManager> users, String roomTag, Handler handler) {
        // A null map gives an empty room. Otherwise the entries are copied, so later changes to
        // the caller's map are not seen.
        if (users != null) {
            this.remoteUsers.putAll(users);
        }
        this.roomId = roomId;
        this.listenerProxy = new HandlerListener(handler);
        this.roomTag = roomTag;
    }

    @Override
    public List<RtcStreamManager> getMembers() {
        List<RtcStreamManager> users = new ArrayList<>(remoteUsers.values().size());
        users.addAll(remoteUsers.values());
        return users;
    }

    @Override
    public RtcStreamManager getMember(String userId) {
        return remoteUsers.get(userId);
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getRoomName() {
        return roomTag;
    }

    public void addUser(RtcStreamManager joinedUser) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // A user whose id is already present replaces the stored entry.
        this.remoteUsers.put(joinedUser.getUserId(), joinedUser);
    }

    public SessionListener getListener() {
        return listenerProxy;
    }

    public void release() {
        RtcLog.logDebug("RCOtherRoomImpl", "otherRoom release :" + roomId);
        // Every stored member must be a RemoteUserImpl, or the cast throws ClassCastException.
        for (RtcStreamManager userBase : remoteUsers.values()) {
            ((RemoteUserImpl) userBase).release();
        }
        remoteUsers.clear();
        if (listenerProxy != null) {
            listenerProxy.release();
        }
        // After release, getListener returns null.
        listenerProxy = null;
    }

    public RtcStreamManager removeUser(String remoteUserId) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // Returns null for an unknown id. A returned user has already been released and had its
        // streams cleared.
        RemoteUserImpl user = (RemoteUserImpl) remoteUsers.remove(remoteUserId);
        if (user != null) {
            user.release();
        }
        return user;
    }

}
