/*
 * Holds settings for one conversation (target id, numeric type, name and a string map of extras)
 * and carries them across process boundaries as a Parcelable. The notification and pin flags are
 * not fields of their own but are read from fixed keys of the extras map, so setExtras must be
 * called before those getters. The Parcel constructor reads targetId, type, name and extras in
 * exactly the order writeToParcel writes them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ConversationSettings implements Parcelable {
    private HashMap<String, String> extras;
    private int type;
    private String targetId;
    private String name;

    /**
     * 未置顶
     * 置顶
     */
    public enum TopState {
        /**
         * These values are stored as strings in the extras map, and isTop compares key "2" against
         * TOP's value.
         */
        UNTOP("0"),
        TOP("1");

        public String value;

        TopState(String value) {
            this.value = value;
        }
    }

    public Conversation.ConversationType getType() {
        return Conversation.ConversationType.fromValue(type);
    }

    public Conversation.NotificationLevel getNotificationStatus() {
        // A match between key "1" and the decimal string of NOTIFY's value gives DO_NOT_DISTURB;
        // any other value or a missing key gives NOTIFY.
        return String.valueOf(Conversation.NotificationLevel.NOTIFY.getValue()).equals(this.extras.get("1")) ? Conversation.NotificationLevel.DO_NOT_DISTURB : Conversation.NotificationLevel.NOTIFY;
    }

    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean isTop() {
        // True only when key "2" holds TOP's value; a missing key gives false.
        return TopState.TOP.value.equals(this.extras.get("2"));
    }

    public ConversationSettings() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetId);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeSerializable(this.extras);
    }

    protected ConversationSettings(Parcel in) {
        this.targetId = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.extras = (HashMap) in.readSerializable();
    }

    public static final Parcelable.Creator<ConversationSettings> CREATOR = new Parcelable.Creator<ConversationSettings>() {
        public ConversationSettings createFromParcel(Parcel source) {
            return new ConversationSettings(source);
        }

        public ConversationSettings[] newArray(int size) {
            return new ConversationSettings[size];
        }
    };
}
