package rtc.call.message.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra data of an answer to a cross-room invite. It travels only inside the answer message's
 * parcel and carries no fields of its own.
 */
public class AnswerInfo implements Parcelable {

    public static final Parcelable.Creator<AnswerInfo> CREATOR = new Parcelable.Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel source) {
            return new AnswerInfo();
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
