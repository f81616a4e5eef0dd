package io.rong.imlib.model;

import android.os.Parcelable;

/** The content of a message: each message type encodes itself to the bytes sent on the wire. */
public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }
}
