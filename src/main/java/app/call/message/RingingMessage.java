/*
 * Holds no data beyond the call id. write adds no keys, and read restores only callId, leaving it
 * null when the key is absent. CREATOR rebuilds an instance from a Parcel's bytes through the
 * byte-array constructor.
 */
package app.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import io.rong.imlib.MessageHandler;

/**
 * The callee's device is ringing for the call.
 */
@MessageHandler(value = "RC:VCRinging", flag = 0)
public class RingingMessage extends BaseCallMessage {

    public static final Parcelable.Creator<RingingMessage> CREATOR = new Parcelable.Creator<RingingMessage>() {
        @Override
        public RingingMessage createFromParcel(Parcel source) {
            return new RingingMessage(readBytes(source));
        }

        @Override
        public RingingMessage[] newArray(int size) {
            return new RingingMessage[size];
        }
    };

    public RingingMessage() {
    }

    public RingingMessage(byte[] data) {
        super(data);
    }

    @Override
    void write(JSONObject json) {
    }

    @Override
    void read(JSONObject json) {
        callId = json.optString("callId", null);
    }
}
