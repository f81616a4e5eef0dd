/*
 * Describes a group by id, name and portrait Uri, fixed at construction since there are no
 * setters. Both constructors go through the three-argument one, which rejects an empty id. The
 * Parcel form reads the fields in the order writeToParcel writes them.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;

public class GroupInfo  implements Parcelable  {
    /**
     * 群 ID，必填。
     */
    private String groupId;
    /**
     * 群名称
     */
    private String groupName;
    /**
     * 群头像
     */
    private Uri portraitUri;

    /**
     * Arguments are evaluated left to right, so the id, name and Uri are read from the parcel in
     * that order.
     */
    public GroupInfo(Parcel in) {
        this(ParcelUtils.readStringFromParcel(in),
                ParcelUtils.readStringFromParcel(in),
                ParcelUtils.readFromParcel(in, Uri.class));
    }

    public GroupInfo(String groupId, String groupName, Uri portraitUri) {
        // TextUtils.isEmpty is true for both null and "", so either one throws a RuntimeException
        // before any field is set.
        if(TextUtils.isEmpty(groupId)){
            throw new RuntimeException("groupId is null");
        }
        this.groupId = groupId;
        this.groupName = groupName;
        this.portraitUri = portraitUri;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeStringToParcel(dest, getGroupId());
        ParcelUtils.writeStringToParcel(dest, getGroupName());
        ParcelUtils.writeParcelableToParcel(dest, getPortraitUri());
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
