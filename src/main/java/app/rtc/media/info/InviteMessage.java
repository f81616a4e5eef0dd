/*
 * Holds a co-hosting invitation message: an IM message id, the inviter's and invitee's user, room
 * and auto-mix flag, and the invitation session id. It is built from a received message id and
 * JSON body, from the seven invitation fields, or from a Parcel. toJson writes the seven
 * invitation fields back out without the message id. writeToParcel writes all eight fields in the
 * order the Parcel constructor reads them.
 */
package app.rtc.media.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：连麦邀请消息
 */
public class InviteMessage implements Parcelable {
    /**
     * Set only by the JSON constructor, setMessageId or a Parcel; the seven-field constructor
     * leaves it null.
     */
    private String messageId;
    private String inviterUserId;//邀请者ID
    private String inviterRoomId;//邀请者房间ID
    private boolean inviterUserAutoMix;//邀请者是否自动混流
    private String inviteeUserId;//被邀请者ID
    private String inviteeRoomId;//被邀请者房间ID
    private boolean inviteeUserAutoMix;//被邀请者是否自动混流
    private String inviteSessionId;//连麦请求记录ID

    /**
     * Must read the fields in the same order writeToParcel writes them; each flag is true for any
     * non-zero byte.
     */
    protected InviteMessage(Parcel in) {
        messageId = in.readString();
        inviterUserId = in.readString();
        inviterRoomId = in.readString();
        inviterUserAutoMix = in.readByte() != 0;
        inviteeUserId = in.readString();
        inviteeRoomId = in.readString();
        inviteeUserAutoMix = in.readByte() != 0;
        inviteSessionId = in.readString();
    }

    /**
     * If either argument is null or empty, nothing is set, so every string stays null and both
     * flags false. Otherwise the message id is stored first, then each JSON key that is present is
     * copied, and a missing key leaves its field at the default.
     */
    public InviteMessage(String messageId, String messageJson) {
        if (!TextUtils.isEmpty(messageId) && !TextUtils.isEmpty(messageJson)) {
            this.setMessageId(messageId);
            // A malformed body, or a value getString or getBoolean cannot convert, throws
            // JSONException, which is only logged. Parsing stops at that key, the fields read
            // before it keep their values, and the message id is already set.
            try {
                JSONObject jsonObject = new JSONObject(messageJson);
                if (jsonObject.has("inviterRoomId")) {
                    this.setInviterRoomId(jsonObject.getString("inviterRoomId"));
                }
                if (jsonObject.has("inviterUserId")) {
                    this.setInviterUserId(jsonObject.getString("inviterUserId"));
                }
                if (jsonObject.has("inviterUserAutoMix")) {
                    this.setInviterUserAutoMix(jsonObject.getBoolean("inviterUserAutoMix"));
                }
                if (jsonObject.has("inviteeUserId")) {
                    this.setInviteeUserId(jsonObject.getString("inviteeUserId"));
                }
                if (jsonObject.has("inviteeRoomId")) {
                    this.setInviteeRoomId(jsonObject.getString("inviteeRoomId"));
                }
                if (jsonObject.has("inviteeUserAutoMix")) {
                    this.setInviteeUserAutoMix(jsonObject.getBoolean("inviteeUserAutoMix"));
                }
                if (jsonObject.has("inviteSessionId")) {
                    this.setInviteSessionId(jsonObject.getString("inviteSessionId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a message for sending; messageId stays null until setMessageId is called.
     */
    public InviteMessage(String inviterUserId, String inviterRoomId, boolean inviterUserAutoMix, String inviteeUserId, String inviteeRoomId, boolean inviteeUserAutoMix, String inviteSessionId) {
        this.inviterUserId = inviterUserId;
        this.inviterRoomId = inviterRoomId;
        this.inviterUserAutoMix = inviterUserAutoMix;
        this.inviteeUserId = inviteeUserId;
        this.inviteeRoomId = inviteeRoomId;
        this.inviteeUserAutoMix = inviteeUserAutoMix;
        this.inviteSessionId = inviteSessionId;
    }

    public String getInviteSessionId() {
        return inviteSessionId;
    }

    public String getInviteeRoomId() {
        return inviteeRoomId;
    }

    public boolean isInviteeUserAutoMix() {
        return inviteeUserAutoMix;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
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

    /**
     * putOpt omits null ids, while both flags are always written. result is assigned only after
     * every key is added, so a failure returns the empty string instead of partial JSON. The
     * message id is not included.
     */
    public String toJson() {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("inviterUserId", inviterUserId);
            jsonObject.putOpt("inviterRoomId", inviterRoomId);
            jsonObject.putOpt("inviterUserAutoMix", inviterUserAutoMix);
            jsonObject.putOpt("inviteeUserId", inviteeUserId);
            jsonObject.putOpt("inviteeRoomId", inviteeRoomId);
            jsonObject.putOpt("inviteeUserAutoMix", inviteeUserAutoMix);
            jsonObject.putOpt("inviteSessionId", inviteSessionId);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setInviteSessionId(String inviteSessionId) {
        this.inviteSessionId = inviteSessionId;
    }

    public void setInviteeRoomId(String inviteeRoomId) {
        this.inviteeRoomId = inviteeRoomId;
    }

    public void setInviteeUserAutoMix(boolean inviteeUserAutoMix) {
        this.inviteeUserAutoMix = inviteeUserAutoMix;
    }

    public void setInviteeUserId(String inviteeUserId) {
        this.inviteeUserId = inviteeUserId;
    }

    public void setInviterRoomId(String inviterRoomId) {
        this.inviterRoomId = inviterRoomId;
    }

    public void setInviterUserAutoMix(boolean inviterUserAutoMix) {
        this.inviterUserAutoMix = inviterUserAutoMix;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(inviterUserId);
        dest.writeString(inviterRoomId);
        // Each boolean goes out as a single byte, 1 or 0, matching readByte on the other side.
        dest.writeByte((byte) (inviterUserAutoMix ? 1 : 0));
        dest.writeString(inviteeUserId);
        dest.writeString(inviteeRoomId);
        dest.writeByte((byte) (inviteeUserAutoMix ? 1 : 0));
        dest.writeString(inviteSessionId);
    }

    public static final Creator<InviteMessage> CREATOR = new Creator<InviteMessage>() {
        @Override
        public InviteMessage createFromParcel(Parcel in) {
            return new InviteMessage(in);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };
}
