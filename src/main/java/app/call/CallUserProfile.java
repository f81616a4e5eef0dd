/*
 * Holds one call participant's identifiers, enum states, view and flags, and crosses process
 * boundaries as a Parcelable. Only targetId, callId and the integer values of the three enums are
 * written, in that order, and the parcel constructor reads them back in the same order. The view,
 * connected, the two disabled flags and participants are not parceled. A second set of accessors
 * exposes the same fields under state-machine names, so both sets share storage. Equality and
 * hashing are keyed on targetId.
 */
package app.call;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.SurfaceView;

import java.util.ArrayList;

import io.rong.common.ParcelUtils;

public class CallUserProfile implements Parcelable, Cloneable {

    /**
     * Delegates to the parcel constructor, so any change to the write order must be mirrored
     * there.
     */
    public static final Parcelable.Creator<CallUserProfile> CREATOR = new Parcelable.Creator<CallUserProfile>() {

        public CallUserProfile createFromParcel(Parcel parcel) {
            return new CallUserProfile(parcel);
        }

        public CallUserProfile[] newArray(int size) {
            return new CallUserProfile[size];
        }
    };
    private CallMode conversationType;
    private ParticipantState mediaType;
    private MediaSettings state;
    private String callId;
    private String targetId;
    private SurfaceView videoView;
    /**
     * Read both by isConnected and by isFirstFrameReceived; setting either alias changes the
     * other.
     */
    private boolean connected = false;
    /**
     * Public and mutable. A clone gets its own list but shares the same CallMember objects.
     */
    public ArrayList<CallMember> participants = new ArrayList<>();

    /**
     * state defaults to NORMAL. The other two enums stay null until set, and writeToParcel needs
     * all three to be non-null.
     */
    public CallUserProfile() {
        this.state = MediaSettings.NORMAL;
    }

    /**
     * Reads values in write order: targetId, callId, conversationType, mediaType, state. Any
     * mismatch with writeToParcel shifts every later value.
     */
    public CallUserProfile(Parcel parcel) {
        this.state = MediaSettings.NORMAL;
        this.targetId = ParcelUtils.readString(parcel);
        this.callId = ParcelUtils.readString(parcel);
        this.conversationType = CallMode.fromValue(ParcelUtils.readInt(parcel));
        this.mediaType = ParticipantState.fromValue(ParcelUtils.readInt(parcel));
        int value = ParcelUtils.readInt(parcel);
        // 0 时按 NORMAL 处理
        if (value == 0) {
            value = MediaSettings.NORMAL.getValue();
        }

        this.state = MediaSettings.fromValue(value);
    }

    /**
     * super.clone already copies every field, including connected and both disabled flags; the
     * setter calls store the same references again. Only participants gets a new ArrayList, and
     * that list's clone is shallow. A CloneNotSupportedException is rethrown as a RuntimeException
     * carrying only its message.
     */
    protected CallUserProfile clone() {
        try {
            CallUserProfile callSession = (CallUserProfile) super.clone();
            callSession.setTargetId(targetId);
            callSession.setCallId(callId);
            callSession.setConversationType(conversationType);
            callSession.setState(state);
            callSession.setVideoView(videoView);
            callSession.setMediaType(mediaType);
            callSession.participants = (ArrayList<CallMember>)participants.clone();
            return callSession;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact class, so subclasses never compare equal. Otherwise a profile matches
     * itself, or any profile with a non-null targetId equal to this one's. Two distinct profiles
     * whose targetId is null are never equal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (CallUserProfile.class != o.getClass()) {
            return false;
        } else {
            boolean equals = super.equals(o);
            if (!equals) {
                equals = ((CallUserProfile) o).targetId != null && ((CallUserProfile) o).targetId.equals(this.getTargetId());
            }
            return equals;
        }
    }

    /**
     * Consistent with equals: equal targetIds give equal hashes, and a null targetId falls back to
     * the identity hash, matching the identity check in equals.
     */
    public int hashCode() {
        return targetId != null ? targetId.hashCode() : super.hashCode();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public CallMode getConversationType() {
        return this.conversationType;
    }

    public void setConversationType(CallMode conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public ParticipantState getMediaType() {
        return this.mediaType;
    }

    public void setMediaType(ParticipantState mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoMuted(boolean muted) {
    }

    public void setAudioMuted(boolean muted) {
    }

    public String getCallId() {
        return this.callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public MediaSettings getState() {
        return this.state;
    }

    public void setState(MediaSettings state) {
        this.state = state;
    }

    public SurfaceView getVideoView() {
        return this.videoView;
    }

    public void setVideoView(SurfaceView videoView) {
        this.videoView = videoView;
    }

    /**
     * Writes five values in the order the parcel constructor reads them. conversationType,
     * mediaType and state are all dereferenced, so each must be set first.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeString(parcel, this.targetId);
        ParcelUtils.writeString(parcel, this.callId);
        ParcelUtils.writeInt(parcel, this.conversationType.getValue());
        ParcelUtils.writeInt(parcel, this.mediaType.getValue());
        ParcelUtils.writeInt(parcel, this.state.getValue());
    }

    /*
     * The names the call state machine uses: the user id is targetId, the media id is callId, the
     * media type is conversationType, the call status is mediaType and the user type is state.
     */
    private boolean cameraDisabled;
    /**
     * Like cameraDisabled, this flag is copied by clone but not parceled, so a profile read from a
     * parcel starts with both flags false.
     */
    private boolean microphoneDisabled;

    public String getUserId() {
        return this.targetId;
    }

    public void setUserId(String userId) {
        this.targetId = userId;
    }

    public String getMediaId() {
        return this.callId;
    }

    public void setMediaId(String mediaId) {
        this.callId = mediaId;
    }

    /**
     * This overload takes a CallMode and writes conversationType, while
     * setMediaType(ParticipantState) writes the mediaType field; the argument type picks the
     * field.
     */
    public void setMediaType(CallMode mediaType) {
        this.conversationType = mediaType;
    }

    public ParticipantState getCallStatus() {
        return this.mediaType;
    }

    public void setCallStatus(ParticipantState callStatus) {
        this.mediaType = callStatus;
    }

    public MediaSettings getUserType() {
        return this.state;
    }

    public void setUserType(MediaSettings userType) {
        this.state = userType;
    }

    /**
     * An alias of isConnected: both read the connected field.
     */
    public boolean isFirstFrameReceived() {
        return this.connected;
    }

    public void setFirstFrameReceived(boolean received) {
        this.connected = received;
    }

    public boolean isCameraDisabled() {
        return cameraDisabled;
    }

    public void setCameraDisabled(boolean disabled) {
        this.cameraDisabled = disabled;
    }

    public boolean isMicrophoneDisabled() {
        return microphoneDisabled;
    }

    public void setMicrophoneDisabled(boolean disabled) {
        this.microphoneDisabled = disabled;
    }
}
