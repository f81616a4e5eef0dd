/*
 * Carries a list of Message2 objects across a Parcel. writeToParcel writes the list as a typed
 * list, and the Parcel constructor reads it back into a fresh ArrayList through Message2.CREATOR.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A list of messages handed back by the service in one result. */
public class MessageResult implements Parcelable {

    private final List<Message2> messages;

    public MessageResult(List<? extends Message2> messages) {
        // The caller's list is copied, so later changes to it do not show here. A null list
        // becomes an empty one, so neither constructor leaves messages null.
        this.messages = messages == null ? new ArrayList<Message2>() : new ArrayList<Message2>(messages);
    }

    protected MessageResult(Parcel in) {
        messages = new ArrayList<>();
        in.readTypedList(messages, Message2.CREATOR);
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this result.
     */
    public List<Message2> getMessages() {
        return messages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(messages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageResult> CREATOR = new Creator<MessageResult>() {
        @Override
        public MessageResult createFromParcel(Parcel source) {
            return new MessageResult(source);
        }

        @Override
        public MessageResult[] newArray(int size) {
            return new MessageResult[size];
        }
    };
}
