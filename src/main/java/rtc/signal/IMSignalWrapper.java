/*
 * Wraps the request and reply signaling for real-time rooms over LibRtcClient.sendSignaling: RTC
 * tokens, device config, joining and leaving rooms, viewer join and quit, cross-room invitations,
 * room and user key/value data. Most request methods follow one pattern: build a protobuf request
 * inside try, let checkWriteSuccess in finally stop and report when no bytes came out, then send a
 * named signal and translate the reply for a listener or callback. Send errors are mapped by
 * numeric code, and replies that fail to parse go through reportInvalidProtocol. Listeners may be
 * null throughout. requestRtcToken and setUserData return the result of an await call instead of
 * only calling back, and a viewer join chains through ViewerJoinCallback and ViewerTokenCallback
 * into a room key/value pull.
 */
package rtc.signal;

import android.text.TextUtils;
import android.util.Pair;

import app.rtc.sdk.data.CancelInviteProto;
import app.rtc.sdk.data.DataProto;
import app.data.DataType;
import app.rtc.sdk.data.FinishOtherRoomProto;
import app.rtc.sdk.data.InviteProto;
import app.rtc.sdk.data.JoinRoomProto;
import app.rtc.sdk.data.PullKvProto;
import app.rtc.sdk.data.ResponseJoinProto;
import app.data.RoomIdProto;
import app.data.RoomProto;
import app.data.Messages;
import app.data.ApiProto;
import app.rtc.sdk.data.TokenProto;
import app.rtc.sdk.data.UserDataProto;
import app.rtc.sdk.data.UserStateProto;

import app.listener.PacketHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;

import app.rtc.media.info.InviteInfo;
import app.rtc.media.info.InviteMessage;

import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcLogUtil.RtcEvent;
import app.rtc.support.RtcUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import rtc.model.ChannelProfile;
import rtc.model.RTCErrorCode;
import rtc.model.Result;
import rtc.model.SessionType;

import io.rong.imlib.c1;
import io.rong.imlib.LibRtcClient;
import io.rong.imlib.RequestCallback;
import io.rong.imlib.f1;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.RtcRoomEventListener;
import io.rong.imlib.MessageHandler;
import io.rong.imlib.ImEngine;
import io.rong.imlib.z1;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.r;
import io.rong.imlib.model.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields; every call goes through the LibRtcClient or ImEngine singletons, so all
 * instances work against whatever state those singletons hold.
 */
public class IMSignalWrapper {

    // Initial request value; stays null when serialization fails.
    private static final byte[] EMPTY_BYTES = null;

    /**
     * Logs an INVALID_PROTOCOL local error with the room, the signal name and the parser's
     * message, then hands InvalidProtocolMessageError to the listener if one is given. It is
     * package-private so ViewerJoinCallback can report bad viewerJoinR replies the same way the
     * wrapper's own reply handlers do.
     */
    void reportInvalidProtocol(String roomId, String signalingName, String desc, PacketHandler listener) {
        RtcLogUtil.logLocalError(RtcEvent.INVALID_PROTOCOL, "roomId|signalingName|desc", roomId, signalingName, desc);
        if (listener != null) {
            listener.deliver(RTCErrorCode.InvalidProtocolMessageError);
        }
    }

    /**
     * Sends the rtcToken signal with the room and media type and passes the token string from the
     * TokenResponse to listener.process. Send failures reach listener.deliver as
     * RTCErrorCode.fromCode of the error's code. requestRtcToken is the only caller shown and
     * turns these callbacks into a blocking result.
     */
    private void sendRtcTokenRequest(final String roomId, int roomType, int mediaType, final TypedListener<String> listener) {
        byte[] request = EMPTY_BYTES;

        try {
            TokenProto.TokenRequest.TokenRequestBuilder builder = TokenProto.TokenRequest.newBuilder();
            builder.setRoomType(roomType);
            builder.setMediaType(mediaType);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The check sits in finally so it runs whether or not building threw; a throw leaves
            // request at its initial null value, which checkWriteSuccess reports as a parameter
            // error, and the return here skips the send entirely.
            if (checkWriteSuccess(roomId, "rtcToken", request, listener)) {
                return;
            }
        }

        // The third argument is true here as for most signals in this class; only rtcSetData and
        // rtcDelData pass false.
        LibRtcClient.getInstance().sendSignaling(roomId, "rtcToken", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onError(ErrorCode code) {
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(code.getCode()));
                }
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    // The token is handed on as parsed, with no emptiness check; the viewer join
                    // path, by contrast, rejects an empty token.
                    TokenProto.TokenResponse message = TokenProto.TokenResponse.newBuilder().parseFrom(data).build();
                    String token = message.getToken();
                    if (listener != null) {
                        listener.process(token);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // An InvalidProtocolBufferException while parsing the reply becomes
                    // InvalidProtocolMessageError instead of being rethrown.
                    reportInvalidProtocol(roomId, "rtcToken", e.getMessage(), listener);
                }
            }
        });
    }

    // Reports a failure and returns true when the request could not be serialized.
    private boolean checkWriteSuccess(String roomId, String signalingName, byte[] bytes, PacketHandler listener) {
        // False means the bytes are usable and the caller goes on to send; null and a zero-length
        // array both fall through to the failure branch.
        if (bytes != null && bytes.length != 0) {
            return false;
        }
        // The logged description is the same fixed text no matter why serialization produced
        // nothing.
        RtcLogUtil.logLocalError(RtcEvent.INVALID_PROTOCOL,
                "roomId|signalingName|desc",
                roomId, signalingName, "Did not write as much data as expected.");
        if (listener != null) {
            // Serialization failure is reported as RongRTCCodeParameterError, not
            // InvalidProtocolMessageError, and the method returns true even with no listener, so
            // the caller still stops.
            listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
        }
        return true;
    }

    /**
     * Blocking form of sendRtcTokenRequest: the listener stores either the mapped error or the
     * token in a Result.Waiter created for the calling thread, and await returns that result to
     * the caller.
     */
    public Result<String> requestRtcToken(String roomId, int roomType, int mediaType) {
        RtcLogUtil.logLocalTrace(RtcEvent.GETRTCTOKEN, "roomId|roomType|mediaType", roomId, roomType, mediaType);

        final Result.Waiter waiter = Result.waiting(Thread.currentThread());
        sendRtcTokenRequest(roomId, roomType, mediaType,
                new TypedListener<String>() {

            @Override
            public void deliver(RTCErrorCode error) {
                RtcLogUtil.logLocalError(RtcEvent.GETRTCTOKEN,
                        "code|desc",
                        error.getCode(), error.getReason());
                // The error is rebuilt from its numeric code before it is stored, so the waiter
                // holds the RTCErrorCode that fromCode yields for that code.
                waiter.setError(RTCErrorCode.fromCode(error.getCode()));
            }

            @Override
            public void process(String data) {
                RtcLogUtil.logLocalRemote(RtcEvent.GETRTCTOKEN,
                        "code|token", 0, "***");
                waiter.setData(data);
            }
        });
        return waiter.await();
    }

    /**
     * Splits a message into a (name, body) pair: the name is the value of the class's
     * MessageHandler annotation and the body is encode() decoded with the platform default
     * charset. Null content yields two empty strings, which sendData and deleteData send as is.
     */
    private Pair<String, String> extractSignalInfo(MessageContent content) {
        String name = "";
        String data = "";
        if (content != null) {
            name = content.getClass().getAnnotation(MessageHandler.class).value();
            data = new String(content.encode());
        }
        return Pair.create(name, data);
    }

    /**
     * Forwards each byte payload received by onRoomEvent to the listener. With a null listener, payloads
     * are dropped.
     */
    public void setMessageListener(final SignalNotifyHandler listener) {
        LibRtcClient.getInstance().setRoomEventListener(new RtcRoomEventListener.RtcRoomEventListenerStub() {

            @Override
            public void onRoomEvent(byte[] data) {
                SignalNotifyHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.onRoomEvent(data);
                }
            }
        });
    }

    /**
     * Shared body of both join methods: sends rtcRJoin_data with a single key/value entry and the
     * profile's room and live types. On success the callback's a method receives a list of s
     * entries, one per stream in the reply, and an Object[] of join details; every failure goes to
     * the callback's c method as an ErrorCode.
     */
    private void joinRoomWithData(final String roomId, final ChannelProfile profile, String key, String value, final z1<Object[]> callback) {
        byte[] request = EMPTY_BYTES;

        try {
            JoinRoomProto.KvEntry.KvEntryBuilder keyValueEntryBuilder = JoinRoomProto.KvEntry.newBuilder();
            keyValueEntryBuilder.setKey(key);
            keyValueEntryBuilder.setValue(value);
            JoinRoomProto.KvEntry keyValueEntry = keyValueEntryBuilder.build();

            JoinRoomProto.JoinRoomRequest.JoinRoomRequestBuilder builder = JoinRoomProto.JoinRoomRequest.newBuilder();
            builder.setRoomType(profile.getProfileValue());
            builder.setLiveType(profile.getSubValue());
            builder.setData(keyValueEntry);
            // The live flag is true only when the profile value is 2; the same profile value is
            // also sent as the room type.
            builder.setLive(profile.getProfileValue() == 2);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // checkWriteSuccess reports through a PacketHandler, so this adapter converts its
            // RTCErrorCode to an ErrorCode by numeric code for the callback's c method.
            if (checkWriteSuccess(roomId, "rtcRJoin_data", request, new PacketHandler() {
                @Override
                public void deliver(RTCErrorCode error) {
                    z1 callback2 = callback;
                    if (callback2 != null) {
                        callback2.c(ErrorCode.fromCode(error.getCode()));
                    }
                }
            })) {
                return;
            }
        }
        LibRtcClient.getInstance().sendSignaling(roomId, "rtcRJoin_data", true, request,
                new f1<byte[]>() {

            @Override
            public void onError(ErrorCode error) {
                z1 callback2 = callback;
                if (callback2 != null) {
                    callback2.c(ErrorCode.fromCode(error.getCode()));
                }
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    JoinRoomProto.JoinRoomResponse message = JoinRoomProto.JoinRoomResponse.newBuilder().parseFrom(data).build();
                    List<Object> joinData = new ArrayList<>(3);
                    String roomId = message.getRoomId();
                    String userId = message.getUserId();
                    Map<String, String> roomData = null;
                    // roomData stays null when the reply carries no data entries, so nothing is
                    // appended for it below.
                    if (message.getDataList().size() > 0) {
                        roomData = new HashMap<>();
                        for (JoinRoomProto.KvEntry keyValueEntry : message.getDataList()) {
                            roomData.put(keyValueEntry.getKey(), keyValueEntry.getValue());
                        }
                    }
                    // Join details are packed positionally but only from non-empty values, so a
                    // position alone does not identify an entry. For example, an empty room id
                    // with a user id and two data entries gives [userId, map] of length 2, while
                    // all three present give [roomId, userId, map].
                    if (!TextUtils.isEmpty(roomId)) {
                        joinData.add(roomId);
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        joinData.add(userId);
                    }
                    if (roomData != null && roomData.size() > 0) {
                        joinData.add(roomData);
                    }
                    List<s> streams = new ArrayList<>();
                    List<JoinRoomProto.StreamInfo> messageStreams = message.getStreamsList();
                    // Each StreamInfo becomes one s carrying the stream's user id; data entries
                    // that are null or have an empty key or value are left out of its map.
                    for (JoinRoomProto.StreamInfo streamInfo : messageStreams) {
                        s item = new s();
                        item.d(streamInfo.getUserId());
                        HashMap<String, String> userDatas = new HashMap<>();
                        for (JoinRoomProto.KvEntry entry : streamInfo.getDataList()) {
                            if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                                userDatas.put(entry.getKey(), entry.getValue());
                            }
                            // item.c is called with the same map after every entry, so the last
                            // call carries all kept entries; for a stream with no data entries it
                            // is never called.
                            item.c(userDatas);
                        }
                        streams.add(item);
                    }
                    if (callback != null) {
                        // Streams come first and the join details array second; nothing is
                        // delivered when callback is null.
                        callback.a(streams, joinData.toArray());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // The roomId here is the method parameter, since the one read from the
                    // response is scoped to the try block. The room is exited first, with no
                    // listener for the exit's outcome, and then the callback gets
                    // InvalidProtocolMessageError.
                    leaveRtcRoom(roomId, null);
                    reportInvalidProtocol(roomId, "rtcRJoin_data", e.getMessage(), new PacketHandler() {
                        @Override
                        public void deliver(RTCErrorCode error) {
                            z1 callback2 = callback;
                            if (callback2 != null) {
                                callback2.c(ErrorCode.fromCode(RTCErrorCode.InvalidProtocolMessageError.getCode()));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends rtcRExit with the room id in the body and passes the caller's callback straight to
     * sendSignaling; when serialization yields nothing, the same callback receives the mapped
     * parameter error through onError instead.
     */
    private void exitRtcRoom(String roomId, RequestCallback<byte[]> callback) {
        byte[] request = EMPTY_BYTES;

        try {
            RoomIdProto.RoomId.RoomIdBuilder builder = RoomIdProto.RoomId.newBuilder();
            builder.setRoomId(roomId);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "rtcRExit", request, new PacketHandler() {

                @Override
                public void deliver(RTCErrorCode error) {
                    RequestCallback callback2 = callback;
                    if (callback2 != null) {
                        callback2.onError(ErrorCode.fromCode(error.getCode()));
                    }
                }
            })) {
                return;
            }
        }
        LibRtcClient.getInstance().sendSignaling(roomId, "rtcRExit", true, request, callback);
    }

    /**
     * Shared body of setInnerData and setOuterData: rejects an empty key or value with a parameter
     * error before any request is built, attaches the optional message's annotation name and
     * encoded body, and sends rtcSetData. The reply body is ignored; success only triggers
     * listener.execute.
     */
    private void sendData(String roomId, int sessionType, DataType dataType, String key, String value, MessageContent messageContent, final TaskListener listener) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            if (listener != null) {
                listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        // Null message content gives two empty strings here, so the object name and content fields
        // are set to empty rather than left out.
        Pair<String, String> msgTypeAndData = extractSignalInfo(messageContent);
        byte[] request = EMPTY_BYTES;

        try {
            ApiProto.ApiRequest.ApiRequestBuilder builder = ApiProto.ApiRequest.newBuilder();
            builder.setApiType(sessionType);
            builder.setDataType(dataType.getValue());
            builder.setKeys(key);
            builder.setValue(value);
            builder.setObjectName((msgTypeAndData.first == null) ? "" : msgTypeAndData.first);
            builder.setContent((msgTypeAndData.second == null) ? "" : msgTypeAndData.second);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "rtcSetData", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(roomId, "rtcSetData", false, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                if (listener != null) {
                    listener.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Requests configuration for a device model, OS version and SDK version; the request is not
     * tied to a room, and the config string from the VersionConfig reply goes to listener.process
     * after being logged.
     */
    public void queryRtcConfig(String model, String osVersion, long timestamp, String version, final TypedListener<String> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.RTCCONFIG, "model|osVersion|timestamp|sdkVersion", model, osVersion, timestamp, version);

        // Only the three strings must be non-empty; the timestamp is sent as given, including zero
        // or negative values.
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(osVersion) || TextUtils.isEmpty(version)) {
            RtcLogUtil.logLocalError(RtcEvent.RTCCONFIG, "errorCode", RTCErrorCode.RongRTCCodeParameterError.getCode());
            if (listener != null) {
                listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        byte[] request = EMPTY_BYTES;

        try {
            Messages.DeviceInfo.Builder builder = Messages.DeviceInfo.newBuilder();
            builder.setDeviceModel(model);
            builder.setOsVersion(osVersion);
            builder.setTimestamp(timestamp);
            builder.setSdkVersion(version);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The empty string names the room only in the failure log; the send itself passes a
            // null room id.
            if (checkWriteSuccess("", "qrySpecRtcConf", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(null, "qrySpecRtcConf", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                try {
                    // Parsed with mergeFrom on a fresh builder rather than parseFrom; malformed
                    // bytes still throw InvalidProtocolBufferException and end in
                    // reportInvalidProtocol.
                    Messages.VersionConfig rtcConfig = Messages.VersionConfig.newBuilder().mergeFrom(data).build();
                    String config = rtcConfig.getConfig();
                    RtcLogUtil.logLocalRemote(RtcEvent.RTCCONFIG, "config", config);

                    if (listener != null) {
                        listener.process(config);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    reportInvalidProtocol("", "qrySpecRtcConf", e.getMessage(), listener);
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.RTCCONFIG, "errorCode", e.getCode());
                if (listener != null) {
                    listener.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Joins with an empty key and value through joinRoomWithData, logs success with code 0 or the
     * error's code and name, and relays both outcomes to the caller's callback.
     */
    public void joinRtcRoomAndGetData(String roomId, ChannelProfile profile, boolean isUseRtcRoomByIM, final z1<Object[]> callback) {
        RtcLogUtil.logLocalTrace(RtcEvent.JOINRTCROOMANDGETDATA,
                "roomId|uid|roomType|liveType",
                roomId, ImEngine.getInstance().getCurrentUserId(), profile.getProfileValue(), profile.getSubValue());

        joinRoomWithData(roomId, profile, "", "", new z1<Object[]>() {

            @Override
            public void a(List<s> list, Object[] object) {
                RtcLogUtil.logLocalRemote(RtcEvent.JOINRTCROOMANDGETDATA,
                        "roomId|code", roomId, 0);

                z1 callback2 = callback;
                if (callback2 != null) {
                    callback2.a(list, object);
                }
            }

            @Override
            public void c(ErrorCode error) {
                RtcLogUtil.logLocalError(RtcEvent.JOINRTCROOMANDGETDATA,
                        "roomId|code|desc",
                        roomId, error.getCode(), error.name());

                z1 callback2 = callback;
                if (callback2 != null) {
                    // The error is passed on as ErrorCode.fromCode of its own code rather than as
                    // the same object.
                    callback2.c(ErrorCode.fromCode(error.getCode()));
                }
            }
        });
    }

    /**
     * Same relay as joinRtcRoomAndGetData except that the caller's key and value go into the
     * single data entry of the join request, and the outcome is logged under JOINOTHERROOM.
     */
    public void joinOtherRoom(String otherRoomId, ChannelProfile roomProfile, String key, String value, final z1<Object[]> callback) {
        RtcLogUtil.logLocalTrace(RtcEvent.JOINOTHERROOM,
                "otherRoomId|uid|roomType|liveType|key|value",
                otherRoomId, ImEngine.getInstance().getCurrentUserId(), roomProfile.getProfileValue(), roomProfile.getSubValue());

        joinRoomWithData(otherRoomId, roomProfile, key, value, new z1<Object[]>() {

            @Override
            public void a(List<s> list, Object[] object) {
                RtcLogUtil.logLocalRemote(RtcEvent.JOINOTHERROOM,
                        "otherRoomId|exParams|code",
                        otherRoomId, object == null ? "null" : "length : " + object.length, 0);

                z1 callback2 = callback;
                if (callback2 != null) {
                    callback2.a(list, object);
                }
            }

            @Override
            public void c(ErrorCode error) {
                RtcLogUtil.logLocalError(RtcEvent.JOINOTHERROOM,
                        "otherRoomId|code|desc",
                        otherRoomId, error.getCode(), error.name());

                z1 callback2 = callback;
                if (callback2 != null) {
                    callback2.c(ErrorCode.fromCode(error.getCode()));
                }
            }
        });
    }

    public String getImConnectionId() {
        return LibRtcClient.getInstance().getLibInfo();
    }

    /**
     * Sends rtcUserState with the user id in the body; an empty user id stops before any request
     * is built, with a parameter error if a listener exists and silently otherwise. The reply body
     * is ignored on success.
     */
    public void setUserState(final String roomId, String userId, final TaskListener listener) {
        if (TextUtils.isEmpty(userId)) {
            if (listener != null) {
                listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
                return;
            }
            return;
        }
        byte[] request = EMPTY_BYTES;
        try {
            UserStateProto.UserStateRequest.UserStateRequestBuilder builder =  UserStateProto.UserStateRequest.newBuilder();
            builder.setUserId(userId);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "rtcUserState", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(roomId, "rtcUserState", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }


    /**
     * Hands the content to ImEngine.j1 with the room id under the RTC_ROOM conversation type and
     * two empty strings; the c1 callback is passed through without wrapping.
     */
    public void sendRoomMessage(String roomId, MessageContent content, c1 callback) {
        ImEngine.getInstance().j1(io.rong.imlib.model.Conversation.ConversationType.RTC_ROOM, roomId, content, "", "", callback);
    }

    /**
     * Exits another room through exitRtcRoom and logs the outcome under LEAVEOTHERROOM before
     * relaying it; errors reach the listener mapped by numeric code.
     */
    public void leaveOtherRoom(String otherRoomId, final TaskListener listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.LEAVEOTHERROOM, "otherRoomId", otherRoomId);

        exitRtcRoom(otherRoomId, new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLogUtil.logLocalRemote(RtcEvent.LEAVEOTHERROOM,
                        "otherRoomId|code", otherRoomId, 0);

                if (listener != null) {
                    listener.execute();
                }
            }

            @Override
            public void onError(ErrorCode error) {
                RtcLogUtil.logLocalError(RtcEvent.LEAVEOTHERROOM,
                        "otherRoomId|code|desc",
                        otherRoomId, error.getCode(), error.name());

                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(error.getCode()));
                }
            }
        });
    }

    /**
     * Exits through exitRtcRoom with plain debug and error logs; joinRoomWithData calls it with a
     * null listener after a reply it cannot parse, so both branches must tolerate that.
     */
    public void leaveRtcRoom(String roomId, final TaskListener listener) {
        exitRtcRoom(roomId, new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLog.logDebug("IMSignalWrapper", "exitRTCRoom success ");
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLog.logError("IMSignalWrapper", "exitRTCRoom error = " + e);
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    public String getCurrentUserId() {
        return ImEngine.getInstance().getCurrentUserId();
    }

    /**
     * Fetches a room's key/value map through rtcPullKv with version 0 in the request. An empty
     * room id fails with a parameter error before sending; otherwise every item in the reply is
     * copied into a HashMap for listener.process. ViewerJoinCallback relies on this to finish a
     * viewer join.
     */
    public void pullRoomKv(String roomId, final TypedListener<Map<String, String>> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.PULL_KV, "roomId|uid", roomId, getCurrentUserId());

        if (TextUtils.isEmpty(roomId)) {
            RtcLogUtil.logLocalError(RtcEvent.PULL_KV, "roomId|code|desc",
                    roomId, RTCErrorCode.RongRTCCodeParameterError, "roomId is empty.");
            PacketHandler listener2 = listener;
            if (listener2 != null) {
                listener2.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        byte[] request = EMPTY_BYTES;

        try {
            PullKvProto.PullKvRequest.PullKvRequestBuilder builder = PullKvProto.PullKvRequest.newBuilder();
            builder.setRoomId(roomId);
            builder.setVersion(0L);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The room id travels only inside the request body; the failure log and the send both
            // use a null room id.
            if (checkWriteSuccess(null, "rtcPullKv", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(null, "rtcPullKv", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                try {
                    PullKvProto.PullKvResponse response = PullKvProto.PullKvResponse.newBuilder().parseFrom(data).build();

                    if (response != null) {
                        RtcLogUtil.logLocalRemote(RtcEvent.PULL_KV, "roomId|response", roomId, response.toString());

                        // The map is built only when a listener exists, though the response is
                        // logged either way.
                        if (listener != null) {
                            // Capacity comes from the response's count field, and a key that
                            // appears twice in the data list keeps its last value.
                            Map<String, String> map = new HashMap<String, String>(response.getCount());
                            for (PullKvProto.KvItem item : response.getDataList()) {
                                map.put(item.getKey(), item.getValue());
                            }
                            listener.process(map);
                        }
                    } else {
                        RtcLogUtil.logLocalError(RtcEvent.PULL_KV, "roomId|code|desc",
                                roomId, RTCErrorCode.RongRTCCodeParameterError.getCode(), "The return value of pull kV is null.");
                        if (listener != null) {
                            listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    reportInvalidProtocol(roomId, "rtcPullKv", e.getMessage(), listener);
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.PULL_KV, "roomId|code|desc",
                        roomId, e.getCode(), e.name());
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Joins as a viewer: rejects MEETING with a parameter error, chooses audio or video broadcast
     * from the profile, sends viewerJoinR, and leaves the reply to ViewerJoinCallback, which pulls
     * the room's key/value data before the listener receives [token, map].
     */
    public void viewerJoinRoom(String roomId, ChannelProfile roomProfile, final TypedListener<Object[]> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.VIEWERJOINROOM, "roomId|uid|roomType|mediaType",
                roomId, getCurrentUserId(), roomProfile.getProfileValue(), roomProfile.getSubValue());

        if (roomProfile == ChannelProfile.MEETING) {
            RtcLogUtil.logLocalError(RtcEvent.VIEWERJOINROOM, "roomId|code|desc",
                    roomId, RTCErrorCode.RongRTCCodeParameterError, "Wrong room type");
            if (listener != null) {
                listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        // VIDEO is the default, so every non-MEETING profile other than LIVE_AUDIO maps to VIDEO,
        // and the room type is LIVE_BROADCAST in all cases.
        RoomProto.BroadcastType broadcastType = RoomProto.BroadcastType.VIDEO;
        RoomProto.RoomType roomType = RoomProto.RoomType.LIVE_BROADCAST;
        if (roomProfile == ChannelProfile.LIVE_AUDIO) {
            broadcastType = RoomProto.BroadcastType.AUDIO;
        } else if (roomProfile == ChannelProfile.LIVE_AUDIO_VIDEO) {
            broadcastType = RoomProto.BroadcastType.VIDEO;
        }
        byte[] request = EMPTY_BYTES;

        try {
            RoomProto.RoomConfig.RoomConfigBuilder builder = RoomProto.RoomConfig.newBuilder();
            builder.setRoomType(roomType);
            builder.setBroadcastType(broadcastType);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "viewerJoinR", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(roomId, "viewerJoinR", true, request,
                new ViewerJoinCallback(this, roomId, listener));
    }

    /**
     * Sends viewerExitR with the room id; ViewerJoinCallback and ViewerTokenCallback call this
     * with a null listener, so only the log records the outcome there.
     */
    public void viewerQuitRoom(final String roomId, final TaskListener listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.VIEWERQUITROOM, "roomId|uid", roomId, getCurrentUserId());

        // Starts from an empty array instead of EMPTY_BYTES; checkWriteSuccess treats a
        // zero-length array and null the same way.
        byte[] request = new byte[0];

        try {
            RoomIdProto.RoomId.RoomIdBuilder builder = RoomIdProto.RoomId.newBuilder();
            builder.setRoomId(roomId);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "viewerExitR", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(roomId, "viewerExitR", true, request, new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLogUtil.logLocalRemote(RtcEvent.VIEWERQUITROOM, "roomId|code", roomId, 0);
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.VIEWERQUITROOM, "roomId|code|desc",
                        roomId, e.getCode(), e.name());
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Sends rtcInvite carrying the inviter room and user, media type, session id and
     * caller-supplied invite text; the session id is the key used in every log line for this
     * exchange.
     */
    public void inviteOtherRoom(String inviterRoomId, String inviterUserId, String inviteeRoomId, int mediaType, String inviteSessionId, String content, TaskListener listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.REQUESTJOINOTHERROOM,
                RtcUtils.join("inviteSessionId", "inviteInfo"),
                inviteSessionId, content);
        byte[] request = new byte[0];

        try {
            InviteProto.InviteRequest.InviteRequestBuilder  builder = InviteProto.InviteRequest.newBuilder();
            builder.setInviterRoomId(inviterRoomId);
            builder.setInviterUserId(inviterUserId);
            builder.setMediaType(mediaType);
            builder.setInviteSessionId(inviteSessionId);
            builder.setInviteInfo(content);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The invitee room id is used only as the signaling target and in the failure log; it
            // is not written into the request body.
            if (checkWriteSuccess(inviteeRoomId, "rtcInvite", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(inviteeRoomId, "rtcInvite", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLogUtil.logLocalRemote(RtcEvent.REQUESTJOINOTHERROOM, "inviteSessionId", inviteSessionId);
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.REQUESTJOINOTHERROOM, RtcUtils.join("inviteSessionId", "code"), inviteSessionId, e.getCode());
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Answers an invitation: builds a JSON summary of both sides and sends it as rtcInviteAnswer
     * to the invitee room. For a single invite the answer also carries a multi-room key and a
     * value built from an InviteMessage. An empty JSON result stops with a parameter error before
     * any request is built.
     */
    public void responseJoinOtherRoom(String inviterRoomId, String inviterUserId, boolean isSingleInvite,
                                      String extra, boolean userAutoMix, String inviteeRoomId, InviteInfo inviteInfo,
                                      String iRoomInfoKey, String inviteSessionId, TaskListener listener) {
        String inviteContent;

        // Only a single invite gets a value: the InviteMessage JSON of inviter user and room, the
        // inviter's auto-mix flag from inviteInfo, the invitee user and room, this side's auto-mix
        // flag and the session id; otherwise the value is the empty string.
        String iRoomInfoValue =  (isSingleInvite) ? new InviteMessage(inviterUserId, inviterRoomId, inviteInfo.isInviterUserAutoMix(),
                inviteInfo.getInviteeUserId(), inviteeRoomId, userAutoMix, inviteSessionId).toJson() :  "";
        JSONObject inviteJson = new JSONObject();

        try {
            // putOpt skips null values, so a missing id leaves its key out of the JSON instead of
            // failing.
            inviteJson.putOpt("inviteeUserId", inviteInfo.getInviteeUserId());
            inviteJson.putOpt("inviteeRoomId", inviteeRoomId);
            inviteJson.putOpt("inviterRoomId", inviterRoomId);
            inviteJson.putOpt("inviterUserId", inviterUserId);
            inviteJson.putOpt("inviteeUserAutoMix", userAutoMix);
            if (!TextUtils.isEmpty(extra)) {
                inviteJson.putOpt("extra", extra);
            }
            if (isSingleInvite) {
                inviteJson.putOpt("MultiRoomKey", iRoomInfoKey);
                inviteJson.putOpt("MultiRoomValue", iRoomInfoValue);
            }

            // For example, a non-single invite with no extra yields only the five id and auto-mix
            // fields; a single invite adds MultiRoomKey and MultiRoomValue.
            inviteContent = inviteJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            inviteContent = "";
        }

        RtcLogUtil.logLocalTrace(RtcEvent.RESPONSEJOINOTHERROOM,
                RtcUtils.join("inviteSessionId", "key", "value", "content"),
                inviteSessionId, iRoomInfoKey, iRoomInfoValue, inviteContent);
        // JSONObject.toString gives at least "{}", so this branch is reached only after a
        // JSONException reset the content to empty.
        if (TextUtils.isEmpty(inviteContent)) {
            RtcLogUtil.logLocalError(RtcEvent.RESPONSEJOINOTHERROOM,
                    "inviteSessionId|code",
                    inviteSessionId, RTCErrorCode.RongRTCCodeParameterError.getCode());
            PacketHandler listener2 = listener;
            if (listener2 != null) {
                listener2.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        byte[] request = EMPTY_BYTES;

        try {
            ResponseJoinProto.ResponseJoinRequest.ResponseJoinRequestBuilder builder = ResponseJoinProto.ResponseJoinRequest.newBuilder();
            // MultiRoom is 1 for a single invite and 0 otherwise, matching whether the multi-room
            // fields were added to the JSON; the key and value fields are set in both cases, the
            // value being empty for a non-single invite.
            builder.setMultiRoom(isSingleInvite ? 1 : 0);
            builder.setInviterUserId(inviterUserId);
            builder.setInviterRoomId(inviterRoomId);
            builder.setInviteSessionId(inviteSessionId);
            builder.setInviteInfo(inviteContent);
            builder.setMultiRoomKey(iRoomInfoKey);
            builder.setMultiRoomValue(iRoomInfoValue);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(inviteeRoomId, "rtcInviteAnswer", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(inviteeRoomId, "rtcInviteAnswer", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLogUtil.logLocalRemote(RtcEvent.RESPONSEJOINOTHERROOM, "inviteSessionId", inviteSessionId);
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.RESPONSEJOINOTHERROOM, "inviteSessionId|code", inviteSessionId, e.getCode());
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Withdraws an invitation: builds a JSON of the inviter and invitee ids plus optional extra
     * text, and sends rtcCancelInvite with the invitee ids, that JSON and the session id. As in
     * responseJoinOtherRoom, an empty JSON can come only from a JSONException and is reported as a
     * parameter error.
     */
    public void cancelJoinOtherRoom(final String inviteeRoomId, String inviteeUserId, String inviterRoomId, String inviterUserId, final String inviteSessionId, String content, final TaskListener listener) {
        String inviteInfo;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("inviterRoomId", inviterRoomId);
            jsonObject.putOpt("inviterUserId", inviterUserId);
            jsonObject.putOpt("inviteeRoomId", inviteeRoomId);
            jsonObject.putOpt("inviteeUserId", inviteeUserId);
            if (!TextUtils.isEmpty(content)) {
                jsonObject.putOpt("extra", content);
            }
            inviteInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            inviteInfo = "";
        }

        if (TextUtils.isEmpty(inviteInfo)) {
            RtcLogUtil.logLocalError(RtcEvent.CANCELREQUESTJOINOTHERROOM,
                    RtcUtils.join("inviteSessionId", "code"), inviteSessionId,
                    RTCErrorCode.RongRTCCodeParameterError);
            PacketHandler listener2 = listener;
            if (listener2 != null) {
                listener2.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }

        RtcLogUtil.logLocalTrace(RtcEvent.CANCELREQUESTJOINOTHERROOM,
                RtcUtils.join("inviteSessionId", "inviteInfo"), inviteSessionId, inviteInfo);

        byte[] request = EMPTY_BYTES;
        try {
            CancelInviteProto.CancelInviteRequest.CancelInviteRequestBuilder builder = CancelInviteProto.CancelInviteRequest.newBuilder();
            builder.setInviteeUserId(inviteeUserId);
            builder.setInviteeRoomId(inviteeRoomId);
            builder.setInviteInfo(inviteInfo);
            builder.setInviteSessionId(inviteSessionId);
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This signal targets the inviter room, whereas rtcInvite and rtcInviteAnswer target
            // the invitee room.
            if (checkWriteSuccess(inviterRoomId, "rtcCancelInvite", request, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(inviterRoomId, "rtcCancelInvite", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLogUtil.logLocalRemote(RtcEvent.CANCELREQUESTJOINOTHERROOM, "inviteSessionId", inviteSessionId);
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.CANCELREQUESTJOINOTHERROOM, RtcUtils.join("inviteSessionId", "code"), inviteSessionId, e.getCode());
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Takes a raw int session type, whereas setOuterData converts a SessionType with getValue;
     * both end in sendData with a different data type.
     */
    public void setInnerData(String roomId, int sessionType, final String key, final String value, MessageContent messageContent, TaskListener listener) {
        sendData(roomId, sessionType, DataType.INNER_DATA, key, value, messageContent, listener);
    }

    public void setOuterData(String roomId, SessionType sessionType, String key, String value, MessageContent messageContent, TaskListener listener) {
        sendData(roomId, sessionType.getValue(), DataType.OUTER_DATA, key, value, messageContent, listener);
    }

    /**
     * Sends rtcDelData for OUTER_DATA entries; a null or empty key list becomes an empty array and
     * is sent rather than rejected. The optional message's name and body ride along as the signal
     * name and data, and the reply body is ignored on success.
     */
    public void deleteData(String roomId, SessionType sessionType, List<String> keys, MessageContent messageContent, final TaskListener listener) {
        String[] keyArray = null;
        if (keys != null && keys.size() > 0) {
            keyArray = new String[keys.size()];
            keys.toArray(keyArray);
        } else {
            keyArray = new String[0];
        }
        Pair<String, String> type = extractSignalInfo(messageContent);
        byte[] content = EMPTY_BYTES;

        try {
            DataProto.DataRequest.DataRequestBuilder builder = DataProto.DataRequest.newBuilder();
            builder.setDataType(DataType.OUTER_DATA.getValue());
            builder.setSessionType(sessionType.getValue());
            builder.setKeys(Arrays.asList(keyArray));
            builder.setSignalName((type.first == null) ? "" : type.first);
            builder.setSignalData((type.second == null) ? "" : type.second);
            content = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "rtcDelData", content, listener)) {
                return;
            }
        }

        LibRtcClient.getInstance().sendSignaling(roomId, "rtcDelData", false, content,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Reads OUTER_DATA values for the given keys through rtcQryData and hands them to
     * listener.process as a map; a null or empty key list is sent as an empty list rather than
     * rejected.
     */
    public void queryData(String roomId, SessionType sessionType, List<String> keys, final TypedListener<Map<String, String>> listener) {
        String[] keyArray = null;
        if (keys != null && keys.size() > 0) {
            keyArray = new String[keys.size()];
            keys.toArray(keyArray);
        } else {
            keyArray = new String[0];
        }
        byte[] request = EMPTY_BYTES;

        try {
            DataProto.DataRequest.DataRequestBuilder builder = DataProto.DataRequest.newBuilder();
            builder.setDataType(DataType.OUTER_DATA.getValue());
            builder.setSessionType(sessionType.getValue());
            builder.setKeys(Arrays.asList(keyArray));
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "rtcQryData", request, listener)) {
                return;
            }
        }
        LibRtcClient.getInstance().sendSignaling(roomId, "rtcQryData", true, request,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                try {
                    DataProto.DataResponse response = DataProto.DataResponse.newBuilder().parseFrom(data).build();
                    int size = response.getDataList().size();
                    if (listener != null) {
                        Map<String, String> map = new HashMap<>(size);
                        List<DataProto.DataResponse.DataItem> list = response.getDataList();
                        for (DataProto.DataResponse.DataItem item : list) {
                            // A key that appears twice in the reply keeps its last value.
                            map.put(item.getKey(), item.getValue());
                        }
                        listener.process(map);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    reportInvalidProtocol(roomId, "rtcQryData", e.getMessage(), listener);
                }

            }

            @Override
            public void onError(ErrorCode e) {
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Ends a cross-room session: sends rtcEndInvite to the main room with this room's id, the main
     * user id, the keys and a JSON naming both rooms and the user. A JSONException leaves the JSON
     * empty, which is reported as a parameter error before any request is built.
     */
    public void finishOtherRoom(String roomId, String inviteSessionId, String mainRoomId, String mainUserId, String userId, String[] keys, final TaskListener listener) {
        String contentStr;
        JSONObject content = new JSONObject();
        try {
            // The main room is written as inviteeRoomId and roomId as inviterRoomId, and a
            // non-empty session id goes under extra.
            content.putOpt("inviteeRoomId", mainRoomId);
            content.putOpt("inviterRoomId", roomId);
            content.putOpt("userId", userId);
            if (!TextUtils.isEmpty(inviteSessionId)) {
                content.putOpt("extra", inviteSessionId);
            }
            contentStr = content.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            contentStr = "";
        }

        RtcLogUtil.logLocalTrace(RtcEvent.FINISHOTHERROOM,
                "roomId|mainRoomId|keys",
                roomId, mainRoomId, Arrays.toString(keys));
        if (TextUtils.isEmpty(contentStr)) {
            RtcLogUtil.logLocalError(RtcEvent.FINISHOTHERROOM,
                    "roomId|mainRoomId|code",
                    roomId, mainRoomId, RTCErrorCode.RongRTCCodeParameterError.getCode());
            PacketHandler listener2 = listener;
            if (listener2 != null) {
                listener2.deliver(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        byte[] econtentStr = EMPTY_BYTES;

        try {
            FinishOtherRoomProto.FinishOtherRoomRequest.FinishOtherRoomRequestBuilder builder = FinishOtherRoomProto.FinishOtherRoomRequest.newBuilder();
            builder.setRoomId(roomId);
            builder.setMainUserId(mainUserId);
            builder.setInfo(contentStr);
            // A null keys array throws here; the catch leaves the request null and
            // checkWriteSuccess then reports a parameter error.
            builder.setKeys(Arrays.asList(keys));
            econtentStr = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(mainRoomId, "rtcEndInvite", econtentStr, listener)) {
                return;
            }
        }
        LibRtcClient.getInstance().sendSignaling(mainRoomId, "rtcEndInvite", true, econtentStr,
                new RequestCallback<byte[]>() {

            @Override
            public void onSuccess(byte[] data) {
                RtcLogUtil.logLocalRoom(RtcEvent.FINISHOTHERROOM, mainRoomId);
                TaskListener listener2 = listener;
                if (listener2 != null) {
                    listener2.execute();
                }
            }

            @Override
            public void onError(ErrorCode e) {
                RtcLogUtil.logLocalError(RtcEvent.FINISHOTHERROOM,
                        "roomId|mainRoomId|code",
                        roomId, mainRoomId, e.getCode());
                PacketHandler listener2 = listener;
                if (listener2 != null) {
                    listener2.deliver(RTCErrorCode.fromCode(e.getCode()));
                }
            }
        });
    }

    /**
     * Sends userSetData with one item per set entry and one per remove entry, each taking its key
     * from option.a() and its value from option.b(). The ResultFuture, built from the listener and
     * the sync flag, serves as the send callback, and the method returns what its await yields.
     */
    public Result setUserData(String roomId, r[] setItems, String userId, r[] removeItems, boolean sync, final TaskListener listener) {
        final ResultFuture<byte[]> future = new ResultFuture<>(listener, sync);
        byte[] request = EMPTY_BYTES;

        try {
            UserDataProto.UserDataRequest.UserDataRequestBuilder builder = UserDataProto.UserDataRequest.newBuilder();
            builder.setUserId(userId);
            // A null setItems or removeItems array throws inside these loops; the catch leaves the
            // request null, so checkWriteSuccess reports a parameter error and nothing is sent.
            for (r option : setItems) {
                UserDataProto.UserDataItem.UserDataItemBuilder itemBuilder = UserDataProto.UserDataItem.newBuilder();
                itemBuilder.setKey(option.a());
                itemBuilder.setValue(option.b());
                builder.addSetItems(itemBuilder.build());
            }
            for (r option : removeItems) {
                UserDataProto.UserDataItem.UserDataItemBuilder itemBuilder = UserDataProto.UserDataItem.newBuilder();
                itemBuilder.setKey(option.a());
                itemBuilder.setValue(option.b());
                builder.addRemoveItems(itemBuilder.build());
            }
            request = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (checkWriteSuccess(roomId, "userSetData", request, listener)) {
                // This path also returns future.await(), so the caller's return path is the same
                // whether or not the request was sent; the parameter error has already gone to the
                // listener by then.
                return future.await();
            }
        }

        LibRtcClient.getInstance().sendSignaling(roomId, "userSetData", true, request, future);
        return future.await();
    }
}
