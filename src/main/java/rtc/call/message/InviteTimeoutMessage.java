/*
 * Reports that a call invite timed out, as an IM message with a session id and an invite-info
 * string. encode() stores both fields as JSON under inviteSessionId and inviteInfo and the
 * byte-array constructor parses them back, while the Parcel pair copies them in a fixed order.
 * Both fields have public getters.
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

@MessageHandler(flag = 16, value = "RCRTC:inviteTimeout")
public class InviteTimeoutMessage extends MessageContent {
    /**
     * Static CREATOR Android uses to rebuild the message from a Parcel via the private
     * constructor.
     */
    public static final Parcelable.Creator<InviteTimeoutMessage> CREATOR = new Parcelable.Creator<InviteTimeoutMessage>() {
        @Override
        public InviteTimeoutMessage createFromParcel(Parcel source) {
            return new InviteTimeoutMessage(source);
        }

        @Override
        public InviteTimeoutMessage[] newArray(int size) {
            return new InviteTimeoutMessage[size];
        }
    };

    private String sessionId;
    private String inviteInfo;

    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public InviteTimeoutMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            // A missing key gives null; putOpt in encode() omits null values, so absence is
            // preserved across a round trip.
            sessionId = object.optString("inviteSessionId", null);
            inviteInfo = object.optString("inviteInfo", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("InviteTimeoutMessage", "JSONException, " + e.getMessage());
        }
    }

    /**
     * sessionId is read before inviteInfo, matching writeToParcel.
     */
    private InviteTimeoutMessage(Parcel source) {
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
            // Example: sessionId null and inviteInfo "x" encode to {"inviteInfo":"x"}, and
            // decoding that gives sessionId null again.
            jsonObject.putOpt("inviteSessionId", sessionId);
            jsonObject.putOpt("inviteInfo", inviteInfo);
        } catch (JSONException e) {
            RLog.e("InviteMessage",
                    "JSONException, " + e.getMessage());
        }
        try {
            // UTF-8 must be supported on every Java platform, so the null return is not reached in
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
            // The text form is an empty string on failure rather than partial JSON.
            return "";
        }
        return jsonObject.toString();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getInviteInfo() {
        return inviteInfo;
    }
}
