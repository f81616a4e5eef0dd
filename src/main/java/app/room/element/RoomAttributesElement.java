/*
 * Tracks PK invitations per peer room and turns them into the autoMix JSON used for mixing across
 * rooms. Each invitation is stored under whichever of its inviter or invitee room is not the main
 * room, whose ID is copied from the RoomElement at construction. Building the JSON asks that
 * RoomElement for each peer room's session ID, so a peer room must already have been added there
 * to appear in the output.
 */
package app.room.element;

import android.text.TextUtils;

import app.rtc.media.info.InviteMessage;
import app.rtc.support.RtcLog;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomAttributesElement extends BaseElement {

    private String mainRoomId = "";

    /**
     * 存储PK邀请信息，其中key为 邀请者或者被邀请者的房间ID，value为MultiRoomInfo
     */
    private Map<String, InviteMessage> pkInfos;

    private RoomElement roomElement;

    public RoomAttributesElement(RoomElement roomElement) {
        this.mainRoomId = roomElement.getMainRoomId();
        pkInfos = new ConcurrentHashMap<>(16);
        this.roomElement = roomElement;
    }

    @Override
    public void reset() {
        super.reset();
        if (pkInfos != null) {
            pkInfos.clear();
        }
    }


    /**
     * 获取otherRoomId对应的PK邀请信息
     *
     * @param otherRoomId 除当前跳转房间ID之外的房间ID
     * @return PK邀请信息，没有时为null
     */
    public InviteMessage getPKInfo(String otherRoomId) {
        if (TextUtils.isEmpty(otherRoomId)) {
            return null;
        }
        RtcLog.logDebug("RoomAttributesElement", "get. otherRoomId : " + otherRoomId);
        return pkInfos.get(otherRoomId);
    }

    /**
     * 根据其它房间的PK邀请信息生成自动混流参数autoMix
     *
     * @param jumpOtherRoomId 需要忽略的房间ID
     * @return JSON数组字符串，没有信息时为空字符串
     */
    public String getAutoMixJson(String jumpOtherRoomId) {
        String autoMix = "";
        // No invitations yields an empty string, while invitations that are all skipped below
        // yield "[]", so callers can see two different empty results.
        if (pkInfos == null || pkInfos.size() == 0) {
            RtcLog.logError("RoomAttributesElement", "autoMix.Info is empty.");
            return autoMix;
        }
        String roomId, autoMixRoomId, autoMixSessionId;
        boolean mixInReq;
        JSONArray riverSetting = new JSONArray();
        JSONObject settingObj;
        try {
            Collection<InviteMessage> multiRooms = pkInfos.values();
            for (InviteMessage multiRoom : multiRooms) {
                autoMixRoomId = "";
                roomId = "";
                mixInReq = false;
                settingObj = new JSONObject();
                // Picks the side that is not the main room, checking the inviter first, and takes
                // that side's autoMix flag; if both sides are the main room, roomId stays empty
                // and the entry is skipped.
                if (!TextUtils.equals(mainRoomId, multiRoom.getInviterRoomId())) {
                    roomId = multiRoom.getInviterRoomId();
                    mixInReq = multiRoom.isInviterUserAutoMix();
                } else if (!TextUtils.equals(mainRoomId, multiRoom.getInviteeRoomId())) {
                    roomId = multiRoom.getInviteeRoomId();
                    mixInReq = multiRoom.isInviteeUserAutoMix();
                }
                if (TextUtils.isEmpty(roomId) || roomElement == null || TextUtils.equals(roomId, jumpOtherRoomId)) {
                    RtcLog.logError("RoomAttributesElement", "autoMix.room is empty. roomId : " + roomId + " , otherRoomIgnored :" + jumpOtherRoomId);
                    continue;
                }
                // The session ID is the peer room's name as held by RoomElement; an empty one
                // means the room is not joined yet, so it is logged and left out. Example: main
                // "A", an invitation from "A" to "B" with invitee autoMix on, and room B named
                // "s1" give one element with roomId "B", autoMix true and sessionId "s1".
                autoMixSessionId = roomElement.getRoomSessionId(roomId);
                if (!TextUtils.isEmpty(autoMixSessionId)) {
                    settingObj.putOpt("roomId", roomId);
                    settingObj.putOpt("autoMix", mixInReq);
                    settingObj.putOpt("sessionId", autoMixSessionId);
                    riverSetting.put(settingObj);
                } else {
                    RtcLog.logError("RoomAttributesElement", "autoMix.Need to join other rooms first. roomId ： " + roomId + " , sessionId : " + autoMixSessionId + ", otherRoomIgnored :" + jumpOtherRoomId);
                }
            }
            autoMix = riverSetting.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RtcLog.logDebug("RoomAttributesElement", "autoMixJSON :" + autoMix);
        return autoMix;
    }

    /**
     * 添加PK邀请信息
     */
    public void putPKInfo(InviteMessage multiRoom) {
        if (multiRoom == null) {
            RtcLog.logDebug("RoomAttributesElement", "putPKInfo->key is empty.");
            return;
        }
        if (TextUtils.isEmpty(multiRoom.getMessageId())) {
            RtcLog.logDebug("RoomAttributesElement", "putPKInfo->key is empty.");
            return;
        }
        String key = "";
        // The key is the peer room: the invitee's room unless it is the main room, otherwise the
        // inviter's. This is the room ID that getPKInfo and removePKInfo look up.
        if (!TextUtils.equals(multiRoom.getInviteeRoomId(), mainRoomId)) {
            key = multiRoom.getInviteeRoomId();
        } else if (!TextUtils.equals(multiRoom.getInviterRoomId(), mainRoomId)) {
            key = multiRoom.getInviterRoomId();
        }
        RtcLog.logDebug("RoomAttributesElement", "putPKInfo->MultiRoomKey :" + multiRoom.getMessageId() + " , key :" + key);
        pkInfos.put(key, multiRoom);
    }

    public void removePKInfo(String inviteeRoomId) {
        if (TextUtils.isEmpty(inviteeRoomId)) {
            return;
        }
        RtcLog.logDebug("RoomAttributesElement", "remove :" + inviteeRoomId);
        pkInfos.remove(inviteeRoomId);
    }

}
