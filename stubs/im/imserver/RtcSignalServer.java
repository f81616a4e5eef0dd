package imserver;

/*
 * Stand-in for the RTC signalling of the IM server (a messaging service, not rebuilt). Rooms are
 * kept in memory. uploadData answers the RTC methods that the IM link carries (IHandler.sendRtcSignaling)
 * in the protocol-buffer forms the RTC library reads (app.rtc.sdk.data, app.data); each member's
 * listener hears of the RTC_ROOM messages meant for it, and the room's audience (viewers) of the
 * room events (EventProto.Event) that ask them to query the room again; the heartbeat answers
 * whether the member is still in the room.
 */

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.rtc.sdk.data.DataProto;
import app.rtc.sdk.data.JoinRoomProto;
import app.rtc.sdk.data.PullKvProto;
import app.rtc.sdk.data.TokenProto;
import app.rtc.sdk.data.UserDataProto;
import app.rtc.sdk.data.UserStateProto;

public class RtcSignalServer {
    /** Error codes of the RTC library (rtc.model.RTCErrorCode) that a refusal carries. */
    public static final int NOT_IN_ROOM = 50003;
    public static final int PARAMETER_ERROR = 50001;

    /** What a member's IM link is told. */
    public interface Listener {
        /** A room event in EventProto.Event form, as RtcRoomEventListener.onRoomEvent takes it. */
        void onRoomEvent(byte[] event);

        /** An RTC_ROOM message of roomId from senderId: its object name and encoded content. */
        void onRoomMessage(String roomId, String senderId, String objectName, byte[] content);
    }

    /** A refused request; code goes to RtcSignalingCallback.onSignalingError. */
    public static class SignalException extends Exception {
        public final int code;

        public SignalException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Room {
        final String sessionId = UUID.randomUUID().toString();
        final Map<String, Map<String, String>> members = new LinkedHashMap<>();
        final Map<String, String> data = new LinkedHashMap<>();
        final Set<String> audience = new HashSet<>();
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, Listener> listeners = new HashMap<>();

    public synchronized void setListener(String userId, Listener listener) {
        listeners.put(userId, listener);
    }

    /** The ids of the room's members, in joining order; empty for a room no one is in. */
    public synchronized List<String> getMembers(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<String>() : new ArrayList<>(room.members.keySet());
    }

    /** The heartbeat of a member: 0 while userId is in the room, else NOT_IN_ROOM. */
    public synchronized int heartbeat(String userId, String roomId) {
        Room room = rooms.get(roomId);
        return room != null && room.members.containsKey(userId) ? 0 : NOT_IN_ROOM;
    }

    /**
     * One RTC request of userId (IHandler.sendRtcSignaling; roomId may be null where the request names
     * its room itself): the reply bytes, empty where the library ignores the reply.
     */
    public synchronized byte[] uploadData(String userId, String roomId, String method, byte[] body)
            throws SignalException {
        try {
            switch (method) {
                case "qrySpecRtcConf":
                    return versionConfig();
                case "rtcRJoin_data":
                    return join(userId, roomId, JoinRoomProto.JoinRoomRequest.newBuilder().parseFrom(body).build());
                case "viewerJoinR":
                    roomOf(roomId).audience.add(userId);
                    return tokenReply(newToken());
                case "viewerExitR":
                    if (rooms.containsKey(roomId)) {
                        rooms.get(roomId).audience.remove(userId);
                    }
                    return new byte[0];
                case "rtcToken":
                    member(userId, roomId);
                    return TokenProto.TokenResponse.newBuilder().setToken(newToken()).build().toByteArray();
                case "rtcUserState":
                    UserStateProto.UserStateRequest.newBuilder().parseFrom(body);
                    member(userId, roomId);
                    return new byte[0];
                case "rtcSetData":
                    setData(userId, roomId, body);
                    return new byte[0];
                case "userSetData":
                    userSetData(userId, roomId, UserDataProto.UserDataRequest.newBuilder().parseFrom(body).build());
                    return new byte[0];
                case "rtcQryData":
                    return queryData(userId, roomId, DataProto.DataRequest.newBuilder().parseFrom(body).build());
                case "rtcPullKv":
                    return pullKv(PullKvProto.PullKvRequest.newBuilder().parseFrom(body).build());
                case "rtcRExit":
                    exit(userId, roomId);
                    return new byte[0];
                default:
                    throw new SignalException(PARAMETER_ERROR, "unknown method " + method);
            }
        } catch (IOException | JSONException e) {
            throw new SignalException(PARAMETER_ERROR, method + ": " + e.getMessage());
        }
    }

    private Map<String, String> member(String userId, String roomId) throws SignalException {
        Room room = rooms.get(roomId);
        Map<String, String> data = room == null ? null : room.members.get(userId);
        if (data == null) {
            throw new SignalException(NOT_IN_ROOM, userId + " not in " + roomId);
        }
        return data;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The RTC settings of the server (Messages.VersionConfig): none beyond the defaults. */
    private static byte[] versionConfig() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt64(1, 1L);
        out.writeString(2, "{}");
        out.flush();
        return bytes.toByteArray();
    }

    /** A viewer's token (app.data.RoomProto.Token, field 1). */
    private static byte[] tokenReply(String token) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, token);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Adds the member (a request's key/value kept as its data) and answers with its token, the
     * room's session id and data, and every member with its data ("uris" of its published
     * streams, "extra"); the other members hear of the join.
     */
    private byte[] join(String userId, String roomId, JoinRoomProto.JoinRoomRequest request) throws IOException, JSONException {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        Map<String, String> data = new LinkedHashMap<>();
        if (request != null && request.getData() != null && !request.getData().getKey().isEmpty()) {
            data.put(request.getData().getKey(), request.getData().getValue());
        }
        boolean rejoin = room.members.containsKey(userId);
        room.members.put(userId, data);
        if (!rejoin) {
            userEvent(room, roomId, userId, 0);
        }
        JoinRoomProto.JoinRoomResponse.JoinRoomResponseBuilder reply = JoinRoomProto.JoinRoomResponse.newBuilder()
                .setRoomId(newToken()).setUserId(room.sessionId);
        for (Map.Entry<String, String> entry : room.data.entrySet()) {
            reply.addData(JoinRoomProto.KvEntry.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        for (Map.Entry<String, Map<String, String>> member : room.members.entrySet()) {
            JoinRoomProto.StreamInfo.StreamInfoBuilder info = JoinRoomProto.StreamInfo.newBuilder().setUserId(member.getKey());
            for (Map.Entry<String, String> entry : member.getValue().entrySet()) {
                info.addData(JoinRoomProto.KvEntry.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            reply.addStreams(info.build());
        }
        return reply.build().toByteArray();
    }

    /** Removes the member; the others hear it left. An empty room is dropped. */
    private void exit(String userId, String roomId) throws SignalException, IOException, JSONException {
        member(userId, roomId);
        Room room = rooms.get(roomId);
        room.members.remove(userId);
        userEvent(room, roomId, userId, 1);
        if (room.members.isEmpty()) {
            rooms.remove(roomId);
        }
    }

    /**
     * rtcSetData (app.data.ApiProto.ApiRequest: 1 api type, 2 data type, 3 key, 4 value, 5 message
     * name, 6 message content): the value is kept for the user (api type 2) or the room (1); a
     * named message goes to the other members.
     */
    private void setData(String userId, String roomId, byte[] body) throws SignalException, IOException {
        Map<String, String> data = member(userId, roomId);
        int apiType = 0;
        String key = "", value = "", objectName = "", content = "";
        CodedInputStream in = CodedInputStream.newInstance(body);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag >>> 3) {
                case 1: apiType = in.readInt32(); break;
                case 3: key = in.readString(); break;
                case 4: value = in.readString(); break;
                case 5: objectName = in.readString(); break;
                case 6: content = in.readString(); break;
                default: in.skipField(tag);
            }
        }
        (apiType == 1 ? rooms.get(roomId).data : data).put(key, value);
        if (!objectName.isEmpty()) {
            broadcast(rooms.get(roomId), roomId, userId, objectName, content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** userSetData: the set items become the user's data, each remove item names a message to send. */
    private void userSetData(String userId, String roomId, UserDataProto.UserDataRequest request) throws SignalException {
        Map<String, String> data = member(userId, roomId);
        for (UserDataProto.UserDataItem item : request.getSetItemsList()) {
            data.put(item.getKey(), item.getValue());
        }
        for (UserDataProto.UserDataItem message : request.getRemoveItemsList()) {
            broadcast(rooms.get(roomId), roomId, userId, message.getKey(), message.getValue().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** rtcQryData: the asked keys (all when none) of the user's (session type 2) or room's data. */
    private byte[] queryData(String userId, String roomId, DataProto.DataRequest request) throws SignalException {
        Map<String, String> data = request.getSessionType() == 2 ? member(userId, roomId) : roomOf(roomId).data;
        DataProto.DataResponse.DataResponseBuilder reply = DataProto.DataResponse.newBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (request.getKeysList().isEmpty() || request.getKeysList().contains(entry.getKey())) {
                reply.addData(DataProto.DataResponse.DataItem.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
        }
        return reply.build().toByteArray();
    }

    /** rtcPullKv: the room's data, however old the asker's version. */
    private byte[] pullKv(PullKvProto.PullKvRequest request) throws SignalException {
        Map<String, String> data = roomOf(request.getRoomId()).data;
        PullKvProto.PullKvResponse.PullKvResponseBuilder reply = PullKvProto.PullKvResponse.newBuilder().setCount(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            reply.addData(PullKvProto.KvItem.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        return reply.build().toByteArray();
    }

    private Room roomOf(String roomId) throws SignalException {
        Room room = rooms.get(roomId);
        if (room == null) {
            throw new SignalException(NOT_IN_ROOM, "no room " + roomId);
        }
        return room;
    }

    /**
     * RCRTC:state for the other members (event: 0 joined, 1 left), and a room event (type 1) for
     * the audience, who learn of the change only by querying the room again.
     */
    private void userEvent(Room room, String roomId, String userId, int event) throws IOException, JSONException {
        JSONObject state = new JSONObject().put("userId", userId).put("event", event).put("payload", "");
        byte[] content = new JSONObject().put("userStates", new JSONArray().put(state)).toString().getBytes(StandardCharsets.UTF_8);
        broadcast(room, roomId, userId, "RCRTC:state", content);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, 1);
        out.writeInt64(2, System.currentTimeMillis());
        out.writeString(3, roomId);
        out.flush();
        for (String viewer : room.audience) {
            Listener listener = listeners.get(viewer);
            if (listener != null) {
                listener.onRoomEvent(bytes.toByteArray());
            }
        }
    }

    private void broadcast(Room room, String roomId, String senderId, String objectName, byte[] content) {
        for (String member : room.members.keySet()) {
            Listener listener = listeners.get(member);
            if (!member.equals(senderId) && listener != null) {
                listener.onRoomMessage(roomId, senderId, objectName, content);
            }
        }
    }
}
