/*
 * Carries the cancellation of a call invite as an IM message holding a session id and an
 * invite-info string. The byte-array constructor and encode() round-trip both fields as JSON under
 * inviteSessionId and inviteInfo, and the Parcel pair copies the same two fields in the same
 * order. Only inviteInfo has a public getter.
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

@MessageHandler(flag = 16, value = "RCRTC:cancelInvite")
public class CancelInviteMessage extends MessageContent {

    /**
     * Android rebuilds the message through this static CREATOR when reading it from a Parcel,
     * delegating to the private constructor.
     */
    public static final Parcelable.Creator<CancelInviteMessage> CREATOR = new Parcelable.Creator<CancelInviteMessage>() {
        @Override
        public CancelInviteMessage createFromParcel(Parcel source) {
            return new CancelInviteMessage(source);
        }

        @Override
        public CancelInviteMessage[] newArray(int size) {
            return new CancelInviteMessage[size];
        }
    };

    private String inviteInfo;
    private String sessionId;

    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public CancelInviteMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            // A missing key leaves the field null, and the null-skipping putOpt in encode() keeps
            // it absent after re-encoding.
            sessionId = object.optString("inviteSessionId", null);
            inviteInfo = object.optString("inviteInfo", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("CancelInviteMessage", "JSONException, " + e.getMessage());
        }
    }

    /**
     * Must read sessionId then inviteInfo, the order writeToParcel uses.
     */
    private CancelInviteMessage(Parcel source) {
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
            // Example: sessionId "s1" with inviteInfo null encodes to {"inviteSessionId":"s1"}.
            jsonObject.putOpt("inviteSessionId", sessionId);
            jsonObject.putOpt("inviteInfo", inviteInfo);
        } catch (JSONException e) {
            RLog.e("CancelInviteMessage",
                    "JSONException, " + e.getMessage());
        }
        try {
            // UTF-8 support is required on every Java platform, so the null return below is not
            // reached in practice.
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
            RLog.e("CancelInviteMessage",
                    "JSONException, " + e.getMessage());
            // The text form falls back to an empty string instead of partial JSON.
            return "";
        }
        return jsonObject.toString();
    }

    public String getInviteInfo() {
        return inviteInfo;
    }
}
