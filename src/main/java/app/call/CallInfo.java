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
    private io.rong.imlib.h3.b.c_2 mediaType;
    private CallMode state;
    private CallEventListener policy;
    private MediaSettings mode;
    private long createTime;
    private long startTime;
    private long endTime;
    private String targetId;
    private String roomId;
    private String streamId;
    /**
     * Parceled as a typed list of CallSession2.
     */
    private List<CallSession2> streams;
    private List<String> userIds;
    private String note;
    private io.rong.imlib.h3.p extra;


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
        sessionId = io.rong.common.g_2.c(in);
        // Enum-like fields travel as ints and are rebuilt with d() or fromValue.
        mediaType = io.rong.imlib.h3.b.c_2.d(io.rong.common.g_2.d(in));
        tag = io.rong.common.g_2.c(in);
        state = CallMode.fromValue(io.rong.common.g_2.d(in));
        policy = CallEventListener.fromValue(io.rong.common.g_2.d(in));
        mode = MediaSettings.fromValue(io.rong.common.g_2.d(in));
        createTime = io.rong.common.g_2.f(in);
        startTime = io.rong.common.g_2.f(in);
        endTime = io.rong.common.g_2.f(in);
        targetId = io.rong.common.g_2.c(in);
        roomId = io.rong.common.g_2.c(in);
        streamId = io.rong.common.g_2.c(in);
        streams = io.rong.common.g_2.e(in, CallSession2.class);
        userIds = io.rong.common.g_2.e(in, String.class);
        note = io.rong.common.g_2.c(in);
        extra = io.rong.common.g_2.b(in, io.rong.imlib.h3.p.class);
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
        this.mode = mode;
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

    public io.rong.imlib.h3.b.c_2 getMediaType() {
        return mediaType;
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
        return state;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public List<CallSession2> getStreams() {
        return streams;
    }

    public io.rong.imlib.h3.p getExtra() {
        return extra;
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
        return mode;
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

    public void  setMediaType(io.rong.imlib.h3.b.c_2 value) {
        this.mediaType = value;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPolicy(CallEventListener policy) {
        this.policy = policy;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setState(CallMode state) {
        this.state = state;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        io.rong.common.g_2.m(dest, sessionId);
        // mediaType, state, policy and mode are dereferenced without a check, so all four must be
        // set before parceling.
        io.rong.common.g_2.k(dest, mediaType.c());
        io.rong.common.g_2.m(dest, tag);
        io.rong.common.g_2.k(dest, state.getValue());
        io.rong.common.g_2.k(dest, policy.getValue());
        io.rong.common.g_2.k(dest, mode.getValue());
        // The three times are written in create, start, end order, matching the reader.
        io.rong.common.g_2.l(dest, createTime);
        io.rong.common.g_2.l(dest, startTime);
        io.rong.common.g_2.l(dest, endTime);
        io.rong.common.g_2.m(dest, targetId);
        io.rong.common.g_2.m(dest, roomId);
        io.rong.common.g_2.m(dest, streamId);
        io.rong.common.g_2.h(dest, streams);
        io.rong.common.g_2.h(dest, userIds);
        io.rong.common.g_2.m(dest, note);
        io.rong.common.g_2.i(dest, extra);

    }

    public void setUserIds(List<String> mUserIds) {
        this.userIds = mUserIds;
    }

    public void setStreams(List<CallSession2> sessions) {
        this.streams = sessions;
    }

    public void setExtra(io.rong.imlib.h3.p extra) {
        this.extra = extra;
    }

}
