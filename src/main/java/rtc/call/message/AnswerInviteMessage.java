/*
 * Carries the answer to a call invite as an IM message: a session id, a text content and an
 * integer answer code. The byte-array constructor and encode() form a JSON round trip over the
 * keys inviteSessionId, inviteContent and answerCode. The Parcel constructor and writeToParcel
 * copy those fields plus answerExtra between Android components. Neither the byte-array
 * constructor nor encode() touches answerExtra, so it only travels through a Parcel.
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

import rtc.call.message.info.AnswerInfo;

/**
 * The value string is the message type name under which this class is registered with the IM
 * library; the flag is passed through as given.
 */
@MessageHandler(flag = 16, value = "RCRTC:answerInvite")
public class AnswerInviteMessage extends MessageContent {

    /**
     * Android rebuilds the message through this static CREATOR when reading it from a Parcel; it
     * hands the Parcel to the private constructor.
     */
    public static final Parcelable.Creator<AnswerInviteMessage> CREATOR = new Parcelable.Creator<AnswerInviteMessage>() {
        @Override
        public AnswerInviteMessage createFromParcel(Parcel source) {
            return new AnswerInviteMessage(source);
        }

        @Override
        public AnswerInviteMessage[] newArray(int size) {
            return new AnswerInviteMessage[size];
        }
    };
    private String sessionId;
    private String content;
    /**
     * Zero until set, which is also what optInt yields when the key is missing.
     */
    private int answerCode = 0;
    private AnswerInfo answerExtra;

    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public AnswerInviteMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            // With a null fallback a missing key leaves sessionId null; encode() uses putOpt,
            // which skips null values, so an absent key stays absent after re-encoding.
            sessionId = object.optString("inviteSessionId", null);
            content = object.optString("inviteContent", null);
            // optInt returns 0 for a missing or non-numeric value, matching the field's starting
            // value.
            answerCode = object.optInt("answerCode");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("AnswerInviteMessage", "JSONException, " + e.getMessage());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes (sessionId, content, answerCode,
     * answerExtra); changing one side alone shifts every later field.
     */
    private AnswerInviteMessage(Parcel source) {
        sessionId = source.readString();
        content = source.readString();
        answerCode = source.readInt();
        // The AnswerInfo class loader lets the nested Parcelable's class be found when it is
        // rebuilt.
        answerExtra = source.readParcelable(AnswerInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(content);
        dest.writeInt(answerCode);
        dest.writeParcelable(getAnswerExtra(), flags);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: sessionId "s1", content null and answerCode 2 give
            // {"inviteSessionId":"s1","answerCode":2}.
            jsonObject.putOpt("inviteSessionId", sessionId);
            jsonObject.putOpt("inviteContent", content);
            jsonObject.putOpt("answerCode", answerCode);
        } catch (JSONException e) {
            RLog.e("InviteMessage",
                    "JSONException, " + e.getMessage());
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch and the null
            // return below are not reached in practice.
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
            jsonObject.putOpt("inviteContent", content);
            jsonObject.putOpt("answerCode", answerCode);
        } catch (JSONException e) {
            RLog.e("InviteMessage",
                    "JSONException, " + e.getMessage());
            // On failure the text form is an empty string rather than partial JSON.
            return "";
        }
        return jsonObject.toString();
    }

    public int getAnswerCode() {
        return answerCode;
    }

    public String getContent() {
        return content;
    }

	public AnswerInfo getAnswerExtra() {
		return answerExtra;
	}
      
}
