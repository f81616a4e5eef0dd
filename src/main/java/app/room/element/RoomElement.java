/*
 * Holds the main room plus added peer rooms in an insertion-ordered map keyed by room ID. Lookups
 * find rooms by ID or by member user ID, gather streams from peer rooms, and map a room ID to a
 * session ID taken from the room's name. A successful putRoom, or any removeRoom with a non-empty
 * ID, reports the full ID list to the listener, while removeOtherRoom releases the room without
 * notifying. reset empties the map and detaches the listener but keeps the main room ID.
 */
package app.room.element;

import android.text.TextUtils;

import rtc.api.RtcRoom;
import rtc.api.RtcStreamManager;
import app.rtc.session.SessionInfo;
import chatroom.kv.StreamUrisListener;
import room.impl.OtherRoomImpl;
import app.rtc.outstream.StatefulOutputStream;
import rtc.model.SubscribeState;
import app.rtc.support.RtcLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class RoomElement extends BaseElement {

    // 主房间ID
    private String mainRoomId = "";
    // 房间列表，包含主房间。
    private Map<String, RtcRoom> rooms = new LinkedHashMap<>();

    // 房间列表变化后通知的回调
    private StreamUrisListener callback;

    public RoomElement(RtcRoom room, StreamUrisListener listener) {
        // 初始化
        this.mainRoomId = room.getRoomId();
        RtcLog.logDebug("BaseRoomElemet", "MainRoomId : " + mainRoomId);
        // The main room goes in first, so it heads the insertion order that getRoomByUserId later
        // walks backwards.
        rooms.put(mainRoomId, room);
        this.callback = listener;
    }

    /**
     * Notifies the listener with all room IDs after a room is added or removed.
     */
    private void notifyRoomsChanged() {
        if (callback != null) {
            // Sends every key, main room included, as a fresh array, so the listener gets a
            // snapshot rather than the live key set.
            callback.onUrisChanged(rooms.keySet().toArray(new String[rooms.keySet().size()]));
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (rooms != null) {
            rooms.clear();
        }
        // Dropping the listener means puts and removals after reset no longer notify anyone.
        if (callback != null) {
            callback = null;
        }
    }


    /**
     * 根据房间ID获取房间对象
     *
     * @param roomId 房间ID
     * @return Room对象
     */
    public RtcRoom getRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            RtcLog.logError("BaseRoomElemet", "otherRoomRelease.get.RoomId is empty.");
            return null;
        }
        RtcLog.logDebug("BaseRoomElemet", "getRoom :" + roomId + " , size :" + rooms.size());
        return rooms.get(roomId);
    }

    /**
     * 获取主房间ID
     */
    public String getMainRoomId() {
        return mainRoomId;
    }

    /**
     * 获取除了主房间外的所有用户的流
     */
    public List<SessionInfo> getOtherRoomUsers() {
        List<SessionInfo> sessionInfos = new ArrayList<>();
        if (rooms == null || rooms.size() == 0) {
            return sessionInfos;
        }
        // Peer rooms are recognized by the room's own ID rather than the map key, and each
        // member's streams are appended in map order.
        for (RtcRoom room : rooms.values()) {
            if (TextUtils.equals(room.getRoomId(), mainRoomId)) {
                continue;
            }
            Collection<RtcStreamManager> streamManager = room.getMembers();
            for (RtcStreamManager rtcStreamManager : streamManager) {
                List<SessionInfo> sessions = rtcStreamManager.getStreams();
                sessionInfos.addAll(sessions);
            }
        }
        return sessionInfos;
    }

    /**
     * 获取除了主房间外所有已订阅的流
     */
    public List<SessionInfo> getOtherSubscribedUsers() {
        List<SessionInfo> subscribedInfos = new ArrayList<>();
        if (rooms == null || rooms.size() == 0) {
            return subscribedInfos;
        }
        for (RtcRoom room : rooms.values()) {
            if (TextUtils.equals(room.getRoomId(), mainRoomId)) {
                continue;
            }
            Collection<RtcStreamManager> streamManger = room.getMembers();
            for (RtcStreamManager rtcStreamManager : streamManger) {
                List<SessionInfo> sessions = rtcStreamManager.getStreams();
                for (SessionInfo session : sessions) {
                    // Each stream is read as a StatefulOutputStream to get its subscribe state;
                    // only SUBSCRIBED ones are kept.
                    StatefulOutputStream output = (StatefulOutputStream) session;
                    if (output.getState() == SubscribeState.SUBSCRIBED) {
                        subscribedInfos.add(output);
                    }
                }
            }
        }
        return subscribedInfos;
    }

    /**
     * 获取用户所在房间
     *
     * @return 房间
     */
    public RtcRoom getRoomByUserId(String userId) {
        if (TextUtils.isEmpty(mainRoomId) || TextUtils.isEmpty(userId)) {
            RtcLog.logError("BaseRoomElemet", "getRoomByUserId. userid is empty.");
            return null;
        }
        RtcLog.logDebug("BaseRoomElemet", "getRoomByUserId . userId :" + userId);
        // 在当前跳转主房间中
        RtcRoom mainRoom = getRoom(mainRoomId);
        // The main room is searched first through its member lookup, so a user present in both the
        // main room and a peer room resolves to the main room.
        if (mainRoom.getMember(userId) != null) {
            RtcLog.logDebug("BaseRoomElemet", "getRoomByUserId . mainRoom :" + mainRoom.getRoomId() + " , userid :" + userId);
            return mainRoom;
        }

        // 在其它跳转房间里
        ListIterator<Map.Entry<String, RtcRoom>> listIteratorEntry = new ArrayList<>(rooms.entrySet()).listIterator(rooms.size());
        // Iterates a copy of the entries from the end, so the newest peer room wins when a user
        // appears in several; the room itself is fetched again from the live map.
        while (listIteratorEntry.hasPrevious()) {
            Map.Entry<String, RtcRoom> mapEntry = listIteratorEntry.previous();
            RtcRoom room = rooms.get(mapEntry.getKey());
            String otherRoomId = room.getRoomId();
            RtcLog.logDebug("BaseRoomElemet", "getRoomByUserId . key :" + otherRoomId);
            if (TextUtils.equals(mainRoomId, otherRoomId)) {
                // 排除主房间
                continue;
            }
            // 比较其它房间的所有用户userId，是否有该userId
            Collection<RtcStreamManager> userList = room.getMembers();
            for (RtcStreamManager value : userList) {
                if (TextUtils.equals(value.getUserId(), userId)) {
                    RtcLog.logDebug("BaseRoomElemet", "getRoomByUserId . otherRoomId :" + otherRoomId
                            + " , mMainRoomId : " + mainRoomId);
                    return room;
                }
            }
        }
        return null;
    }

    /**
     * 获取房间SessionId
     *
     * @param roomId 房间ID
     * @return SessionId，未找到时为空字符串
     */
    public String getRoomSessionId(String roomId) {
        String sessionId = "";
        if (rooms != null && rooms.size() > 0) {
            // Matches on each room's own ID instead of the map key and uses the room's name as its
            // session ID. With no match the result is an empty string, which RoomAttributesElement
            // treats as not joined.
            for (RtcRoom room : rooms.values()) {
                if (TextUtils.equals(room.getRoomId(), roomId)) {
                    sessionId = room.getRoomName();
                    break;
                }
            }
        }
        RtcLog.logDebug("BaseRoomElemet", "getRoomSessionId->roomid :" + roomId + " , SessionId :" + sessionId
                + " thread :" + Thread.currentThread().getName());
        return sessionId;
    }


    /**
     * 获取所有其它房间除了主房间
     *
     * @return 房间ID
     */
    public List<String> getOtherRoomIds() {
        List<String> otherRoomIds = new ArrayList<>(rooms.values().size());
        Set<String> roomIds = rooms.keySet();
        // Only the main room's key is skipped, so the list keeps the peer rooms in insertion
        // order.
        for (String roomId : roomIds) {
            if (TextUtils.equals(roomId, mainRoomId)) {
                continue;
            }
            otherRoomIds.add(roomId);
        }
        RtcLog.logDebug("BaseRoomElemet", "leaveAllOtherRoom :" + otherRoomIds.size());
        return otherRoomIds;
    }

    /**
     * 删除其它房间，并释放其资源
     *
     * @param otherRoomId 其它房间ID
     */
    public void removeOtherRoom(String otherRoomId) {
        if (TextUtils.isEmpty(otherRoomId)) {
            RtcLog.logError("BaseRoomElemet", "otherRoomRelease.otherRoomId is empty.");
            return;
        }
        // The entry is removed whatever its type, but only an OtherRoomImpl is released, and the
        // listener is not told of this removal.
        Object roomObj = rooms.remove(otherRoomId);
        if (roomObj != null && roomObj instanceof OtherRoomImpl) {
            OtherRoomImpl otherRoom = (OtherRoomImpl) roomObj;
            otherRoom.release();
        } else {
            RtcLog.logError("BaseRoomElemet", "otherRoomRelease.It's not other room.");
        }
    }

    /**
     * 添加new的房间
     */
    public void putRoom(String roomId, RtcRoom room) {
        if (TextUtils.isEmpty(roomId) || room == null) {
            return;
        }
        // An existing key is replaced in place and keeps its original position in the order.
        rooms.put(roomId, room);

        RtcLog.logDebug("UUKKJJEEE", "put :" + roomId + " thread :" + Thread.currentThread().getName());
        // Notify the listener
        notifyRoomsChanged();
    }

    /**
     * 移除房间
     *
     * @param roomId 跳转房间ID
     * @return 被移除的房间
     */
    public RtcRoom removeRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }
        RtcLog.logDebug("BaseRoomElemet", "remove :" + roomId);
        // The listener is notified even when no room had that ID.
        RtcRoom room = rooms.remove(roomId);
        // Notify the listener
        notifyRoomsChanged();
        return room;
    }

}
