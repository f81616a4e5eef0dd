/*
 * Wraps a ChannelInfo payload with an enabled flag for passing through a Parcel. Only the Parcel
 * constructor exists, so instances come from CREATOR.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayloadEnvelope implements Parcelable {
    private boolean enabled;
    private ChannelInfo payload;

    protected PayloadEnvelope(Parcel in) {
        payload = in.readParcelable(ChannelInfo.class.getClassLoader());
        // The flag follows the payload and is stored as one byte, 1 or 0; any nonzero byte reads
        // back as true.
        enabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payload, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Creator<PayloadEnvelope> CREATOR = new Creator<PayloadEnvelope>() {
        @Override
        public PayloadEnvelope createFromParcel(Parcel in) {
            return new PayloadEnvelope(in);
        }

        @Override
        public PayloadEnvelope[] newArray(int size) {
            return new PayloadEnvelope[size];
        }
    };
}
