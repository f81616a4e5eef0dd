/*
 * Marks a kick event as an IM message with no body: the byte-array constructor ignores its data,
 * encode() returns an empty array and the Parcel form writes and reads nothing. The annotated type
 * name is all the message conveys.
 */
package rtc.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.MessageHandler;

@MessageHandler(flag = 16, value = "RCRTC:kick")
public class KickMessage extends MessageContent {

    /**
     * Static CREATOR Android uses to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<KickMessage> CREATOR = new Parcelable.Creator<KickMessage>() {
        @Override
        public KickMessage createFromParcel(Parcel source) {
            return new KickMessage(source);
        }

        @Override
        public KickMessage[] newArray(int size) {
            return new KickMessage[size];
        }
    };

    private KickMessage(Parcel source) {}

    /** The body carries nothing. */
    public KickMessage(byte[] data) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
