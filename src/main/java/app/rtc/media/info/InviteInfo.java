/*
 * Carries one co-hosting invitation as seven fields: the invitee's room, user and response
 * timeout, the session id, and the inviter's room, user and auto-mix flag. Values come in through
 * the full constructor or a Parcel. They go out as a JSON string through toJsonWithExtra or
 * toString, or as a Parcel through writeToParcel. The two JSON writers emit the same keys, except
 * that toJsonWithExtra may add an "extra" key. The Parcel reader and writer must keep exactly the
 * same field order.
 */
package app.rtc.media.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：连麦邀请IM消息实体类
 */
public class InviteInfo implements Parcelable {
    private String inviteeRoomId;//被邀请者房间ID
    private String inviteeUserId;//被邀请者ID

    private int inviteeTimeoutTime;//被邀请者连麦响应超时时间
    private String inviteSessionId;//本次连麦请求会话ID
    private String inviterRoomId;//邀请者房间ID
    private String inviterUserId;//邀请者ID
    private boolean inviterUserAutoMix;//邀请者是否自动混流

    /**
     * Leaves every string null, the timeout 0 and the flag false.
     */
    public InviteInfo() {
    }

    public InviteInfo(String inviteeRoomId, String inviteeUserId, int inviteeTimeoutTime, String inviteSessionId, String inviterRoomId, String inviterUserId, boolean inviterUserAutoMix) {
        this.inviteeRoomId = inviteeRoomId;
        this.inviteeUserId = inviteeUserId;
        this.inviteeTimeoutTime = inviteeTimeoutTime;
        this.inviteSessionId = inviteSessionId;
        this.inviterRoomId = inviterRoomId;
        this.inviterUserId = inviterUserId;
        this.inviterUserAutoMix = inviterUserAutoMix;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the flag comes from one byte, where
     * any non-zero value means true.
     */
    protected InviteInfo(Parcel in) {
        inviteeRoomId = in.readString();
        inviteeUserId = in.readString();
        inviteeTimeoutTime = in.readInt();
        inviteSessionId = in.readString();
        inviterRoomId = in.readString();
        inviterUserId = in.readString();
        inviterUserAutoMix = in.readByte() != 0;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }

    public String getSessionId() {
        return inviteSessionId;
    }

    public String getInviterRoomId() {
        return inviterRoomId;
    }

    public boolean isInviterUserAutoMix() {
        return inviterUserAutoMix;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * putOpt skips a key whose value is null, so a null id is left out rather than written, while
     * the int timeout and boolean flag are always present. Returns null, not a partial string, if
     * building fails.
     */
    public String toJsonWithExtra(String extra) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("inviteeRoomId", inviteeRoomId);
            jsonObject.putOpt("inviteeUserId", inviteeUserId);
            jsonObject.putOpt("inviteeTimeoutTime", inviteeTimeoutTime);
            jsonObject.putOpt("inviteSessionId", inviteSessionId);
            // A null or empty extra adds no key, so the result then has the same keys as toString.
            if (!TextUtils.isEmpty(extra))
                jsonObject.putOpt("extra", extra);
            jsonObject.putOpt("inviterRoomId", inviterRoomId);
            jsonObject.putOpt("inviterUserId", inviterUserId);
            jsonObject.putOpt("inviterUserAutoMix", inviterUserAutoMix);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Produces the same fields as toJsonWithExtra without extra, but a failure gives an empty
     * string instead of null.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("inviteeRoomId", inviteeRoomId);
            jsonObject.putOpt("inviteeUserId", inviteeUserId);
            jsonObject.putOpt("inviteeTimeoutTime", inviteeTimeoutTime);
            jsonObject.putOpt("inviteSessionId", inviteSessionId);
            jsonObject.putOpt("inviterRoomId", inviterRoomId);
            jsonObject.putOpt("inviterUserId", inviterUserId);
            jsonObject.putOpt("inviterUserAutoMix", inviterUserAutoMix);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Any change to this order must be made in the Parcel constructor too, or fields are read into
     * the wrong places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inviteeRoomId);
        dest.writeString(inviteeUserId);
        dest.writeInt(inviteeTimeoutTime);
        dest.writeString(inviteSessionId);
        dest.writeString(inviterRoomId);
        dest.writeString(inviterUserId);
        // The boolean is written as one byte, 1 or 0, since it is read back with readByte.
        dest.writeByte((byte) (inviterUserAutoMix ? 1 : 0));
    }

    public static final Creator<InviteInfo> CREATOR = new Creator<InviteInfo>() {
        @Override
        public InviteInfo createFromParcel(Parcel in) {
            return new InviteInfo(in);
        }

        @Override
        public InviteInfo[] newArray(int size) {
            return new InviteInfo[size];
        }
    };
}
