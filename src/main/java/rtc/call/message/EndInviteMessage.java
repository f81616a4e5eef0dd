/*
 * Signals the end of a call invite, carrying a session id and an invite-info string over the IM
 * link. encode() writes the two fields as JSON under inviteSessionId and inviteInfo and the
 * byte-array constructor reads them back; the Parcel constructor and writeToParcel move the same
 * pair in a fixed order. Only inviteInfo is exposed by a getter.
 */
package rtc.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.MessageHandler;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageHandler(flag = 16, value = "RCRTC:endInvite")
public class EndInviteMessage extends MessageContent {

    /**
     * Static CREATOR through which Android rebuilds the message from a Parcel, via the private
     * constructor.
     */
    public static final Parcelable.Creator<EndInviteMessage> CREATOR = new Parcelable.Creator<EndInviteMessage>() {
        @Override
        public EndInviteMessage createFromParcel(Parcel source) {
            return new EndInviteMessage(source);
        }

        @Override
        public EndInviteMessage[] newArray(int size) {
            return new EndInviteMessage[size];
        }
    };

    private String inviteInfo;
    private String sessionId;

    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public EndInviteMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            // A null fallback means a missing key yields a null field, and putOpt in encode()
            // omits null values again.
            sessionId = object.optString("inviteSessionId", null);
            inviteInfo = object.optString("inviteInfo", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("EndInviteMessage", "JSONException, " + e.getMessage());
        }
    }

    /**
     * The read order, sessionId then inviteInfo, must match writeToParcel.
     */
    private EndInviteMessage(Parcel source) {
        sessionId = source.readString();
        inviteInfo = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(inviteInfo);
    }




    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: both fields set to "s1" and "x" give
            // {"inviteSessionId":"s1","inviteInfo":"x"}; a null field drops its key.
            jsonObject.putOpt("inviteSessionId", sessionId);
            jsonObject.putOpt("inviteInfo", inviteInfo);
        } catch (JSONException e) {
            RLog.e("InviteMessage",
                    "JSONException, " + e.getMessage());
        }
        try {
            // Every Java platform must support UTF-8, so the null return is not reached in
            // practice.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("inviteSessionId", sessionId);
            jsonObject.putOpt("inviteInfo", inviteInfo);
        } catch (JSONException e) {
            RLog.e("InviteMessage",
                    "JSONException, " + e.getMessage());
            // The text form is an empty string on failure, not partial JSON.
            return "";
        }
        return jsonObject.toString();
    }

    public String getInviteInfo() {
        return inviteInfo;
    }
}
