/*
 * Message that switches a call's media. It carries only the new media type next to callId, as one
 * JSON field encoded and decoded through BaseCallMessage.
 */
package app.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallMode;
import io.rong.imlib.MessageHandler;

/**
 * The call switches between audio and video.
 */
@MessageHandler(value = "RC:VCModifyMedia", flag = 0)
public class ChangeMediaMessage extends BaseCallMessage {
    private CallMode mediaType;

    public static final Parcelable.Creator<ChangeMediaMessage> CREATOR = new Parcelable.Creator<ChangeMediaMessage>() {
        @Override
        public ChangeMediaMessage createFromParcel(Parcel source) {
            // A parcel holds the encoded JSON bytes, so unparcelling runs the same read as
            // decoding a received message.
            return new ChangeMediaMessage(readBytes(source));
        }

        @Override
        public ChangeMediaMessage[] newArray(int size) {
            return new ChangeMediaMessage[size];
        }
    };

    /**
     * Defaults of a new message, set here: field initialisers would overwrite what a decoded one reads from its bytes.
     */
    public ChangeMediaMessage() {
        mediaType = CallMode.AUDIO;
    }

    public ChangeMediaMessage(byte[] data) {
        super(data);
    }

    @Override
    void write(JSONObject json) throws JSONException {
        // mediaType must be non-null when encoding: after setMediaType(null), getValue throws
        // NullPointerException, and encode catches only JSONException.
        json.put("mediaType", mediaType.getValue());
    }

    @Override
    void read(JSONObject json) {
        callId = json.optString("callId", null);
        // An absent or non-numeric mediaType falls back to AUDIO's code, so a decoded message
        // always gets its mediaType from CallMode.fromValue.
        mediaType = CallMode.fromValue(json.optInt("mediaType", CallMode.AUDIO.getValue()));
    }

    public CallMode getMediaType() {
        return mediaType;
    }

    public void setMediaType(CallMode mediaType) {
        this.mediaType = mediaType;
    }
}
