/*
 * Pairs a conversation type with an extra string and parcels them. The type travels as its int
 * value and is rebuilt with fromValue, so reading must follow the same int-then-string order as
 * writeToParcel.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class ConversationTarget  implements Parcelable {

    private String extra;
    private Conversation.ConversationType target;

    public ConversationTarget() {
    }

    public String getExtra() {
        return extra;
    }

    public Conversation.ConversationType getTarget() {
        return target;
    }

    public void setTarget(Conversation.ConversationType target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as 0, so an unset target comes back as whatever fromValue maps 0
        // to.
        ParcelUtils.writeIntToParcel(dest, getTarget() == null ? 0 : getTarget().getValue());
        dest.writeString(extra);
    }

    protected ConversationTarget(Parcel in) {
        setTarget(Conversation.ConversationType.fromValue(ParcelUtils.readIntFromParcel(in)));
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<ConversationTarget> CREATOR = new Parcelable.Creator<ConversationTarget>() {
        @Override
        public ConversationTarget createFromParcel(Parcel source) {
            return new ConversationTarget(source);
        }

        @Override
        public ConversationTarget[] newArray(int size) {
            return new ConversationTarget[size];
        }
    };
}
