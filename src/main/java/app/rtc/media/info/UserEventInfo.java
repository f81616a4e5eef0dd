/*
 * Records one user event in a room: the user id, a UserEventType and a payload string, filled
 * through setters or from a Parcel. writeToParcel writes the user id, the event's numeric code and
 * the payload in that order. The Parcel constructor reads them back in the same order and turns
 * the code into a type with fromCode.
 */
package app.rtc.media.info;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * description：房间用户事件
 */
public class UserEventInfo implements Parcelable {
    private String userId;
    private UserEventType event;
    private String payload;

    public UserEventInfo() {
    }

    /**
     * An event code that matches no type comes back as NONE rather than failing.
     */
    public UserEventInfo(Parcel source) {
        this.setUserId(ParcelUtils.readString(source));
        this.setEvent(UserEventType.fromCode(ParcelUtils.readInt(source)));
        this.setPayload(ParcelUtils.readString(source));
    }

    public String getPayload() {
        return payload;
    }

    public UserEventType getEvent() {
        return event;
    }

    public String getUserId() {
        return userId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setEvent(UserEventType event) {
        this.event = event;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.event.getCode());
        dest.writeString(this.payload);
    }

    public static final Creator<UserEventInfo> CREATOR = new Creator<UserEventInfo>() {
        @Override
        public UserEventInfo createFromParcel(Parcel source) {
            return new UserEventInfo(source);
        }

        @Override
        public UserEventInfo[] newArray(int size) {
            return new UserEventInfo[size];
        }
    };

    /**
     * 房间用户事件类型
     */
    public enum UserEventType {
        NONE(-1),//未知
        JOIN(0),//加入房间
        LEFT(1),//离开房间
        OFFLINE(2);//掉线

        /**
         * Compared directly in fromCode; it is the value that crosses the Parcel.
         */
        int code;

        UserEventType(int code) {
            this.code = code;
        }

        /**
         * Scans values() in order and returns the first type with an equal code. Any code other
         * than -1, 0, 1 or 2 gives NONE, so 5 and -1 both give NONE.
         */
        public static UserEventType fromCode(int code) {
            for (UserEventType type : UserEventType.values()) {
                if (code == type.code)
                    return type;
            }
            return NONE;
        }

        public int getCode() {
            return code;
        }
    }
}
