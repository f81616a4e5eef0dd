package app.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A Parcelable call record. The read order in the Parcel constructor must match the write order in
 * writeToParcel exactly.
 */
public class CallInfo implements Parcelable  {

    private String sessionId;
    private String tag;
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    private CallMode mediaType;
    private CallEngineType engineType;
    private MediaSettings userType;
    private long createTime;
    private long startTime;
    private long endTime;
    private String targetId;
    private String roomId;
    private String streamId;
    /**
     * Parceled as a typed list of CallUserProfile.
     */
    private List<CallUserProfile> streams;
    private List<String> userIds;
    private String note;
    private io.rong.imlib.model.MessagePushConfig pushConfig;


    public static final Creator<CallInfo> CREATOR = new Creator<CallInfo>() {
        @Override
        public CallInfo createFromParcel(Parcel source) {
            return new CallInfo(source);
        }

        @Override
        public CallInfo[] newArray(int size) {
            return new CallInfo[size];
        }
    };

    public CallInfo() {
    }

    public CallInfo(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. A new field must go at
        // the same position in both.
        sessionId = io.rong.common.ParcelUtils.readString(in);
        // Enum-like fields travel as ints and are rebuilt with d() or fromValue.
        conversationType = io.rong.imlib.model.Conversation.ConversationType.fromValue(io.rong.common.ParcelUtils.readInt(in));
        tag = io.rong.common.ParcelUtils.readString(in);
        mediaType = CallMode.fromValue(io.rong.common.ParcelUtils.readInt(in));
        engineType = CallEngineType.fromValue(io.rong.common.ParcelUtils.readInt(in));
        userType = MediaSettings.fromValue(io.rong.common.ParcelUtils.readInt(in));
        createTime = io.rong.common.ParcelUtils.readLong(in);
        startTime = io.rong.common.ParcelUtils.readLong(in);
        endTime = io.rong.common.ParcelUtils.readLong(in);
        targetId = io.rong.common.ParcelUtils.readString(in);
        roomId = io.rong.common.ParcelUtils.readString(in);
        streamId = io.rong.common.ParcelUtils.readString(in);
        streams = io.rong.common.ParcelUtils.readListFromParcel(in, CallUserProfile.class);
        userIds = io.rong.common.ParcelUtils.readListFromParcel(in, String.class);
        note = io.rong.common.ParcelUtils.readString(in);
        pushConfig = io.rong.common.ParcelUtils.readFromParcel(in, io.rong.imlib.model.MessagePushConfig.class);
        callId = io.rong.common.ParcelUtils.readString(in);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * The value is discarded. Nothing is stored or parceled.
     */
    public void setReserved(String reserved) {
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMode(MediaSettings mode) {
        this.userType = mode;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns streamId.
     */
    public String getKey() {
        return streamId;
    }

    public io.rong.imlib.model.Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public CallMode getState() {
        return mediaType;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public List<CallUserProfile> getStreams() {
        return streams;
    }

    public io.rong.imlib.model.MessagePushConfig getExtra() {
        return pushConfig;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getTag() {
        return tag;
    }

    public MediaSettings getMode() {
        return userType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStreamId(String value) {
        this.streamId = value;
    }

    public void  setConversationType(io.rong.imlib.model.Conversation.ConversationType value) {
        this.conversationType = value;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPolicy(CallEngineType policy) {
        this.engineType = policy;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setState(CallMode state) {
        this.mediaType = state;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        io.rong.common.ParcelUtils.writeString(dest, sessionId);
        // conversationType, mediaType, engineType and userType are dereferenced without a check,
        // so all four must be set before parceling.
        io.rong.common.ParcelUtils.writeInt(dest, conversationType.getValue());
        io.rong.common.ParcelUtils.writeString(dest, tag);
        io.rong.common.ParcelUtils.writeInt(dest, mediaType.getValue());
        io.rong.common.ParcelUtils.writeInt(dest, engineType.getValue());
        io.rong.common.ParcelUtils.writeInt(dest, userType.getValue());
        // The three times are written in create, start, end order, matching the reader.
        io.rong.common.ParcelUtils.writeLong(dest, createTime);
        io.rong.common.ParcelUtils.writeLong(dest, startTime);
        io.rong.common.ParcelUtils.writeLong(dest, endTime);
        io.rong.common.ParcelUtils.writeString(dest, targetId);
        io.rong.common.ParcelUtils.writeString(dest, roomId);
        io.rong.common.ParcelUtils.writeString(dest, streamId);
        io.rong.common.ParcelUtils.writeListToParcel(dest, streams);
        io.rong.common.ParcelUtils.writeListToParcel(dest, userIds);
        io.rong.common.ParcelUtils.writeString(dest, note);
        io.rong.common.ParcelUtils.writeParcelable(dest, pushConfig);
        io.rong.common.ParcelUtils.writeString(dest, callId);

    }

    public void setUserIds(List<String> mUserIds) {
        this.userIds = mUserIds;
    }

    public void setStreams(List<CallUserProfile> sessions) {
        this.streams = sessions;
    }

    public void setExtra(io.rong.imlib.model.MessagePushConfig extra) {
        this.pushConfig = extra;
    }

    /*
     * The names the call state machine uses. sessionId is the media session's id and callId the
     * call's own id; the caller is streamId, the inviter roomId, the local user tag, the
     * participants streams, the observers userIds, the text extra note and the active time
     * createTime.
     */
    private String callId;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public CallMode getMediaType() {
        return mediaType;
    }

    public void setMediaType(CallMode mediaType) {
        this.mediaType = mediaType;
    }

    public CallEngineType getEngineType() {
        return engineType;
    }

    public void setEngineType(CallEngineType engineType) {
        this.engineType = engineType;
    }

    public MediaSettings getUserType() {
        return userType;
    }

    public void setUserType(MediaSettings userType) {
        this.userType = userType;
    }

    public String getCallerUserId() {
        return streamId;
    }

    public void setCallerUserId(String callerUserId) {
        this.streamId = callerUserId;
    }

    public String getInviterUserId() {
        return roomId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.roomId = inviterUserId;
    }

    public String getSelfUserId() {
        return tag;
    }

    public void setSelfUserId(String selfUserId) {
        this.tag = selfUserId;
    }

    public List<CallUserProfile> getParticipants() {
        return streams;
    }

    public void setParticipants(List<CallUserProfile> participants) {
        this.streams = participants;
    }

    public List<String> getObserverUserList() {
        return userIds;
    }

    public void setObserverUserList(List<String> observerUserList) {
        this.userIds = observerUserList;
    }

    public io.rong.imlib.model.MessagePushConfig getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(io.rong.imlib.model.MessagePushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public String getNote() {
        return note;
    }

    public void setExtra(String extra) {
        this.note = extra;
    }

    public long getActiveTime() {
        return createTime;
    }

    public void setActiveTime(long activeTime) {
        this.createTime = activeTime;
    }
}
