package io.rong.imlib.model;

import android.os.Parcelable;

/** The content of a message: each message type encodes itself to the bytes sent on the wire. */
public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    private ReferenceInfo referenceInfo;

    /** The message this content quotes, or null. */
    public ReferenceInfo getReferenceInfo() {
        return referenceInfo;
    }

    public void setReferenceInfo(ReferenceInfo referenceInfo) {
        this.referenceInfo = referenceInfo;
    }

    private String extra;

    /** Free text the sender attaches to the message, or null. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
