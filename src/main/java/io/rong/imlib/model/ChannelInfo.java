/*
 * Parcelable holder of a channel name and description plus an int count and a long timestamp,
 * written and read back in the fixed order name, description, count, timestamp.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提示音设置类：频道，包含频道名称与描述。
 */
public class ChannelInfo implements Parcelable {

    private String channelName;
    private String channelDescription;
    private int count;
    private long timestamp;

    public ChannelInfo() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected ChannelInfo(Parcel in) {
        channelName = in.readString();
        channelDescription = in.readString();
        count = in.readInt();
        timestamp = in.readLong();
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeString(channelDescription);
        dest.writeInt(count);
        dest.writeLong(timestamp);
    }

    public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel in) {
            return new ChannelInfo(in);
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };
}
