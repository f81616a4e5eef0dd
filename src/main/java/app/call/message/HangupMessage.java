/*
 * Message in which one side leaves the call. It carries the leaving side's reason code next to
 * callId and maps the code back to a HangupReason when decoded.
 */
package app.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.HangupReason;
import io.rong.imlib.MessageHandler;

/**
 * One side leaves the call, with its reason.
 */
@MessageHandler(value = "RC:VCHangup", flag = 3)
public class HangupMessage extends BaseCallMessage {
    private HangupReason reason;

    public static final Parcelable.Creator<HangupMessage> CREATOR = new Parcelable.Creator<HangupMessage>() {
        @Override
        public HangupMessage createFromParcel(Parcel source) {
            return new HangupMessage(readBytes(source));
        }

        @Override
        public HangupMessage[] newArray(int size) {
            return new HangupMessage[size];
        }
    };

    /**
     * There is no default reason: a new message keeps reason null until setReason is called, and
     * write then leaves the key out.
     */
    public HangupMessage() {
    }

    public HangupMessage(byte[] data) {
        super(data);
    }

    @Override
    void write(JSONObject json) throws JSONException {
        if (reason != null) {
            json.put("reason", reason.getValue());
        }
    }

    @Override
    void read(JSONObject json) {
        callId = json.optString("callId", null);
        // optInt gives 0 when the key is missing, and 0 names no reason, so {"callId":"c"} decodes
        // as NETWORK_ERROR. An unlisted code such as 8 also decodes as NETWORK_ERROR.
        HangupReason value = HangupReason.fromValue(json.optInt("reason"));
        reason = value != null ? value : HangupReason.NETWORK_ERROR;
    }

    public HangupReason getReason() {
        return reason;
    }

    public void setReason(HangupReason reason) {
        this.reason = reason;
    }
}
