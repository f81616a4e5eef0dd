/*
 * Holds the Message2 list of one result and moves it through a Parcel as a typed list. Reading
 * rebuilds the list with Message2.CREATOR into a new ArrayList.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The messages of one history or query result. */
public class ResultData implements Parcelable {

    private final List<Message2> messages;

    public ResultData(List<? extends Message2> messages) {
        // Takes a private copy of the caller's list and turns null into an empty list, so
        // getMessages never returns null.
        this.messages = messages == null ? new ArrayList<Message2>() : new ArrayList<Message2>(messages);
    }

    protected ResultData(Parcel in) {
        messages = new ArrayList<>();
        in.readTypedList(messages, Message2.CREATOR);
    }

    /**
     * Returns the held list, not a copy.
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

    public static final Creator<ResultData> CREATOR = new Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel source) {
            return new ResultData(source);
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };
}
