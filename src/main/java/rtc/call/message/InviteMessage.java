/*
 * Carries a call invitation as an IM message. Only sessionId and inviteInfo go into the JSON body
 * that encode() writes and the byte-array constructor reads; inviteExtra and extra move only
 * through the Parcel constructor and writeToParcel, which carry all four fields in a fixed order.
 * After decoding from bytes, extra is the empty string and inviteExtra is null.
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

import app.rtc.media.info.InviteInfo;

@MessageHandler(flag = 16, value = "RCRTC:invite")
public class InviteMessage extends MessageContent {

    /**
     * Android rebuilds the message from a Parcel through this static CREATOR, which calls the
     * private constructor.
     */
    public static final Parcelable.Creator<InviteMessage> CREATOR = new Parcelable.Creator<InviteMessage>() {
        @Override
        public InviteMessage createFromParcel(Parcel source) {
            return new InviteMessage(source);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };

    /**
     * Starts as the empty string, so getExtra() returns "" rather than null for a message built
     * from bytes.
     */
    private String extra = "";
    private String inviteInfo;
    private String sessionId;
    private InviteInfo inviteExtra;

    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public InviteMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            // A missing key leaves the field null; putOpt in encode() skips nulls, so the key
            // stays absent on re-encoding.
            sessionId = object.optString("inviteSessionId", null);
            inviteInfo = object.optString("inviteInfo", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("InviteMessage", "JSONException, " + e.getMessage());
        }
    }

    /**
     * Reads sessionId, inviteInfo, inviteExtra, extra, the exact order writeToParcel writes them.
     */
    private InviteMessage(Parcel source) {
        sessionId = source.readString();
        inviteInfo = source.readString();
        // The InviteInfo class loader lets the nested Parcelable's class be found.
        inviteExtra = source.readParcelable(InviteInfo.class.getClassLoader());

        extra = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(inviteInfo);
        // A null inviteExtra is written as a null Parcelable, and readParcelable gives null back
        // on the other side.
        dest.writeParcelable(getInviteExtra(), flags);

        dest.writeString(extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: sessionId "s1" and inviteInfo "x" encode to
            // {"inviteSessionId":"s1","inviteInfo":"x"}, with no trace of extra or inviteExtra.
            jsonObject.putOpt("inviteSessionId", sessionId);
            jsonObject.putOpt("inviteInfo", inviteInfo);
        } catch (JSONException e) {
            RLog.e("InviteMessage",
                    "JSONException, " + e.getMessage());
        }
        try {
            // UTF-8 is required on every Java platform, so the null return is not reached in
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
            // The text form is an empty string on failure instead of partial JSON.
            return "";
        }
        return jsonObject.toString();
    }

    public InviteInfo getInviteExtra() {
        return inviteExtra;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 获取消息附加信息。
     *
     * @return 附加信息
     */
    @Override
    public String getExtra() {
        return extra;
    }
}
