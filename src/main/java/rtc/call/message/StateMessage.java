package rtc.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.MessageHandler;

import java.util.List;

import app.rtc.media.info.UserEventInfo;

@MessageHandler(flag = 16, value = "RCRTC:state")
public class StateMessage extends MessageContent {

    public static final Parcelable.Creator<StateMessage> CREATOR = new Parcelable.Creator<StateMessage>() {
        @Override
        public StateMessage createFromParcel(Parcel source) {
            return new StateMessage(source);
        }

        @Override
        public StateMessage[] newArray(int size) {
            return new StateMessage[size];
        }
    };
    private List<UserEventInfo> userStates;

    /**
     * Must consume exactly what writeToParcel writes, which is the single userStates list.
     */
    private StateMessage(Parcel source) {
        userStates = ParcelUtils.readListFromParcel(source, UserEventInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeListToParcel(dest, userStates);
    }

    /**
     * Always an empty array, so userStates is carried only through the parcel.
     */
    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public List<UserEventInfo> getUserStates() {
        return userStates;
    }
}
