/*
 * Holds a user's id, display name and portrait Uri, and moves all three through a Parcel using the
 * ParcelUtils read and write helpers.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/** A user as shown in conversations: id, name and portrait. */
public class UserInfo implements Parcelable {

    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (userId, name, portraitUri).
     * If one order changes without the other, the values land in the wrong fields or the read
     * fails.
     */
    protected UserInfo(Parcel in) {
        userId = ParcelUtils.readString(in);
        name = ParcelUtils.readString(in);
        portraitUri = ParcelUtils.readParcelable(in, Uri.class);
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: two strings first, then the Uri as a
        // Parcelable.
        ParcelUtils.writeString(dest, userId);
        ParcelUtils.writeString(dest, name);
        ParcelUtils.writeParcelable(dest, portraitUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
