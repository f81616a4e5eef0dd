/*
 * Carries a call's engine, start and end times and signal object name between Android components
 * as a Parcelable. Writing and reading use one fixed field order, and an engine code that matches
 * no constant is read back as RTC.
 */
package app.push.message;

import android.os.Parcel;
import android.os.Parcelable;

import app.push.PushTypes;

/**
 * The call a push notification or the hang-up broadcast is about: its engine, start and end times,
 * and the object name of the signal ("RC:VCHangup" when the call ended).
 */
public class CallInviteMessage implements Parcelable {
    /**
     * Defaults to RTC so an instance made with the no-arg constructor still has an engine code to
     * write; writeToParcel needs this field to be non-null.
     */
    private PushTypes.EngineType engineType = PushTypes.EngineType.RTC;
    private long startTime;
    private long endTime;
    private String objectName;

    public static final Parcelable.Creator<CallInviteMessage> CREATOR = new Parcelable.Creator<CallInviteMessage>() {
        @Override
        public CallInviteMessage createFromParcel(Parcel source) {
            return new CallInviteMessage(source);
        }

        @Override
        public CallInviteMessage[] newArray(int size) {
            return new CallInviteMessage[size];
        }
    };

    public CallInviteMessage() {
    }

    /**
     * Must read int, long, long, string in exactly the order writeToParcel writes them; any other
     * order would load values into the wrong fields.
     */
    protected CallInviteMessage(Parcel in) {
        engineType = PushTypes.EngineType.fromValue(in.readInt());
        startTime = in.readLong();
        endTime = in.readLong();
        objectName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(engineType.getValue());
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(objectName);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are held.
        return 0;
    }

    public PushTypes.EngineType getEngineType() {
        return engineType;
    }

    public void setEngineType(PushTypes.EngineType engineType) {
        this.engineType = engineType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
