/*
 * Holds the data of one call (string ids, conversation, media and engine types, user settings,
 * three timestamps, participant and observer lists, a note, push settings and a call id) and
 * carries it across Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Several accessor
 * pairs are second names for the same field, for example getRoomId and getInviterUserId, so a
 * write through one name changes what the other returns.
 */
package app.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CallInfo implements Parcelable  {

    private String sessionId;
    /**
     * Also read and written through getTag and setTag.
     */
    private String selfUserId;
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    /**
     * Also read and written through getState and setState.
     */
    private CallMode mediaType;
    /**
     * Also written through setPolicy.
     */
    private CallEngineType engineType;
    /**
     * Also read and written through getMode and setMode.
     */
    private MediaSettings userType;
    /**
     * Also read and written through getActiveTime and setActiveTime.
     */
    private long createTime;
    private long startTime;
    private long endTime;
    private String targetId;
    /**
     * Also read and written through getRoomId and setRoomId.
     */
    private String inviterUserId;
    /**
     * Also written through setStreamId.
     */
    private String callerUserId;
    /**
     * Parceled as a typed list of CallUserProfile.
     */
    private List<CallUserProfile> participants;
    /**
     * Also read through getUserIds and getObserverUserList, and written through setUserIds and
     * setObserverUserList.
     */
    private List<String> observerUserIds;
    /**
     * Also written through setExtra(String).
     */
    private String note;
    /**
     * Also read and written through getExtra and setExtra(MessagePushConfig).
     */
    private io.rong.imlib.model.MessagePushConfig pushConfig;


    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor and create typed
     * arrays.
     */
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

    /**
     * Leaves every field at its default; the four enum fields must be set before writeToParcel.
     */
    public CallInfo() {
    }

    /**
     * Each enum is rebuilt from its stored int by fromValue, and callId, written last, is read
     * last.
     */
    public CallInfo(Parcel in) {
        sessionId = io.rong.common.ParcelUtils.readString(in);
        conversationType = io.rong.imlib.model.Conversation.ConversationType.fromValue(io.rong.common.ParcelUtils.readInt(in));
        selfUserId = io.rong.common.ParcelUtils.readString(in);
        mediaType = CallMode.fromValue(io.rong.common.ParcelUtils.readInt(in));
        engineType = CallEngineType.fromValue(io.rong.common.ParcelUtils.readInt(in));
        userType = MediaSettings.fromValue(io.rong.common.ParcelUtils.readInt(in));
        createTime = io.rong.common.ParcelUtils.readLong(in);
        startTime = io.rong.common.ParcelUtils.readLong(in);
        endTime = io.rong.common.ParcelUtils.readLong(in);
        targetId = io.rong.common.ParcelUtils.readString(in);
        inviterUserId = io.rong.common.ParcelUtils.readString(in);
        callerUserId = io.rong.common.ParcelUtils.readString(in);
        participants = io.rong.common.ParcelUtils.readListFromParcel(in, CallUserProfile.class);
        observerUserIds = io.rong.common.ParcelUtils.readListFromParcel(in, String.class);
        note = io.rong.common.ParcelUtils.readString(in);
        pushConfig = io.rong.common.ParcelUtils.readFromParcel(in, io.rong.imlib.model.MessagePushConfig.class);
        callId = io.rong.common.ParcelUtils.readString(in);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Accepts the value and discards it; no field changes.
     */
    public void setReserved(String reserved) {
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTag(String tag) {
        this.selfUserId = tag;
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
     * Returns callerUserId.
     */
    public String getKey() {
        return callerUserId;
    }

    public io.rong.imlib.model.Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /**
     * 0 means the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRoomId() {
        return inviterUserId;
    }

    public CallMode getState() {
        return mediaType;
    }

    public List<String> getUserIds() {
        return observerUserIds;
    }

    public List<CallUserProfile> getStreams() {
        return participants;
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
        return selfUserId;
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
        this.callerUserId = value;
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
        this.inviterUserId = roomId;
    }

    public void setState(CallMode state) {
        this.mediaType = state;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor: sessionId, the
        // conversation type, selfUserId, the three other enums, the three timestamps, three ids,
        // both lists, note, pushConfig and callId.
        io.rong.common.ParcelUtils.writeString(dest, sessionId);
        // conversationType, mediaType, engineType and userType are dereferenced without a check,
        // so all four must be set before parceling.
        io.rong.common.ParcelUtils.writeInt(dest, conversationType.getValue());
        io.rong.common.ParcelUtils.writeString(dest, selfUserId);
        io.rong.common.ParcelUtils.writeInt(dest, mediaType.getValue());
        io.rong.common.ParcelUtils.writeInt(dest, engineType.getValue());
        io.rong.common.ParcelUtils.writeInt(dest, userType.getValue());
        io.rong.common.ParcelUtils.writeLong(dest, createTime);
        io.rong.common.ParcelUtils.writeLong(dest, startTime);
        io.rong.common.ParcelUtils.writeLong(dest, endTime);
        io.rong.common.ParcelUtils.writeString(dest, targetId);
        io.rong.common.ParcelUtils.writeString(dest, inviterUserId);
        io.rong.common.ParcelUtils.writeString(dest, callerUserId);
        io.rong.common.ParcelUtils.writeListToParcel(dest, participants);
        io.rong.common.ParcelUtils.writeListToParcel(dest, observerUserIds);
        io.rong.common.ParcelUtils.writeString(dest, note);
        io.rong.common.ParcelUtils.writeParcelable(dest, pushConfig);
        io.rong.common.ParcelUtils.writeString(dest, callId);

    }

    /**
     * Keeps the caller's list object, so later changes to that list show through getUserIds and in
     * the parceled data.
     */
    public void setUserIds(List<String> mUserIds) {
        this.observerUserIds = mUserIds;
    }

    public void setStreams(List<CallUserProfile> sessions) {
        this.participants = sessions;
    }

    public void setExtra(io.rong.imlib.model.MessagePushConfig extra) {
        this.pushConfig = extra;
    }

    /*
     * The names the call state machine uses. sessionId is the media session's id and callId the
     * call's own id; the text extra is note and the active time createTime.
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
        return callerUserId;
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public void setSelfUserId(String selfUserId) {
        this.selfUserId = selfUserId;
    }

    public List<CallUserProfile> getParticipants() {
        return participants;
    }

    public void setParticipants(List<CallUserProfile> participants) {
        this.participants = participants;
    }

    public List<String> getObserverUserList() {
        return observerUserIds;
    }

    public void setObserverUserList(List<String> observerUserList) {
        this.observerUserIds = observerUserList;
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

    /**
     * Overload of setExtra that writes note, while setExtra(MessagePushConfig) writes pushConfig;
     * a bare null argument is therefore ambiguous to the compiler.
     */
    public void setExtra(String extra) {
        this.note = extra;
    }

    /**
     * Reads the same field as getCreateTime.
     */
    public long getActiveTime() {
        return createTime;
    }

    public void setActiveTime(long activeTime) {
        this.createTime = activeTime;
    }
}
