package io.rong.imlib.model;

import android.os.Parcel;

/** The same message under the name the service side and the conversation model use. */
public class Message extends Message2 {

    public Message() {
    }

    protected Message(Parcel in) {
        super(in);
    }
}
