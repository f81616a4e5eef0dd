/*
 * Message in which the callee accepts a call. It carries the chosen media type and the accepting
 * side's device and media ids as JSON fields next to callId, and BaseCallMessage rebuilds them
 * from bytes or from a parcel.
 */
package app.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallMode;
import io.rong.imlib.MessageHandler;

/**
 * The callee takes the call with the given media. deviceId and mediaId come from the accepting
 * side.
 */
@MessageHandler(value = "RC:VCAccept", flag = 0)
public class AcceptMessage extends BaseCallMessage {
    private CallMode mediaType;
    private String deviceId;
    private String mediaId;

    public static final Parcelable.Creator<AcceptMessage> CREATOR = new Parcelable.Creator<AcceptMessage>() {
        @Override
        public AcceptMessage createFromParcel(Parcel source) {
            // A parcel holds the encoded JSON bytes, so unparcelling decodes the message the same
            // way as a received one.
            return new AcceptMessage(readBytes(source));
        }

        @Override
        public AcceptMessage[] newArray(int size) {
            return new AcceptMessage[size];
        }
    };

    /**
     * Defaults of a new message, set here: field initialisers would overwrite what a decoded one reads from its bytes.
     */
    public AcceptMessage() {
        mediaType = CallMode.AUDIO;
    }

    public AcceptMessage(byte[] data) {
        super(data);
    }

    @Override
    void write(JSONObject json) throws JSONException {
        // mediaType must be non-null here, since getValue is called on it; put always writes this
        // key, while the two ids can be left out.
        json.put("mediaType", mediaType.getValue());
        // putOpt leaves the key out while the id is null, and read then gives null back for it.
        json.putOpt("deviceId", deviceId);
        json.putOpt("mediaId", mediaId);
    }

    @Override
    void read(JSONObject json) throws JSONException {
        callId = json.optString("callId", null);
        // A missing mediaType key falls back to AUDIO's code, so {"callId":"c"} decodes with
        // CallMode.fromValue of AUDIO's value.
        mediaType = CallMode.fromValue(json.optInt("mediaType", CallMode.AUDIO.getValue()));
        deviceId = json.optString("deviceId", null);
        mediaId = json.optString("mediaId", null);
    }

    public CallMode getMediaType() {
        return mediaType;
    }

    public void setMediaType(CallMode mediaType) {
        this.mediaType = mediaType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
