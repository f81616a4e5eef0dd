/*
 * Carries a call invitation as JSON. write puts the media type, engine type, invitee and observer
 * lists, extra text, caller flag and media id under named keys, and read takes them back from the
 * same keys along with the call id. A message built in code starts as an audio call on the RTC
 * engine, and CREATOR rebuilds one from a Parcel through the byte-array constructor.
 */
package app.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallEngineType;
import app.call.CallMode;
import io.rong.imlib.MessageHandler;

/**
 * Invites the listed users (and observers) to a call. caller marks an invite sent on the caller's
 * behalf; mediaId is the inviter's media id.
 */
@MessageHandler(value = "RC:VCInvite", flag = 3)
public class InviteMessage extends BaseCallMessage {
    private CallMode mediaType;
    private CallEngineType engineType;
    private List<String> invitees;
    private List<String> observers;
    private String extra;
    private boolean caller;
    private String mediaId;

    public static final Parcelable.Creator<InviteMessage> CREATOR = new Parcelable.Creator<InviteMessage>() {
        @Override
        public InviteMessage createFromParcel(Parcel source) {
            // Unparcelling reuses the byte-array constructor, so a Parcel round trip decodes
            // through the same path as raw message bytes.
            return new InviteMessage(readBytes(source));
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };

    /**
     * Defaults of a new message, set here: field initialisers would overwrite what a decoded one reads from its bytes.
     */
    public InviteMessage() {
        mediaType = CallMode.AUDIO;
        engineType = CallEngineType.ENGINE_TYPE_RTC;
    }

    public InviteMessage(byte[] data) {
        super(data);
    }

    @Override
    void write(JSONObject json) throws JSONException {
        // mediaType and engineType must be non-null when write runs, because getValue is called on
        // each and their setters accept any value.
        json.put("mediaType", mediaType.getValue());
        json.put("engineType", engineType.getValue());
        json.put("inviteUserIds", toArray(invitees));
        json.put("observerUserIds", toArray(observers));
        // putOpt leaves out extra and mediaId when they are null, and read's null fallback then
        // gives them back as null.
        json.putOpt("extra", extra);
        json.put("caller", caller);
        json.putOpt("mediaId", mediaId);
    }

    @Override
    void read(JSONObject json) throws JSONException {
        callId = json.optString("callId", null);
        // An absent mediaType falls back to AUDIO's value, the same default a new message gets,
        // but an absent engineType reads as 0 before CallEngineType.fromValue.
        mediaType = CallMode.fromValue(json.optInt("mediaType", CallMode.AUDIO.getValue()));
        engineType = CallEngineType.fromValue(json.optInt("engineType"));
        invitees = toList(json.optJSONArray("inviteUserIds"));
        observers = toList(json.optJSONArray("observerUserIds"));
        extra = json.optString("extra", null);
        // An absent caller reads as false. caller and mediaId have no setters, so a message built
        // in code writes caller as false and leaves out mediaId.
        caller = json.optBoolean("caller");
        mediaId = json.optString("mediaId", null);
    }

    public CallMode getMediaType() {
        return mediaType;
    }

    public void setMediaType(CallMode mediaType) {
        this.mediaType = mediaType;
    }

    public CallEngineType getEngineType() {
        return engineType;
    }

    public void setEngineType(CallEngineType engineType) {
        this.engineType = engineType;
    }

    public List<String> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<String> invitees) {
        this.invitees = invitees;
    }

    public List<String> getObservers() {
        return observers;
    }

    public void setObservers(List<String> observers) {
        this.observers = observers;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isCaller() {
        return caller;
    }

    public String getMediaId() {
        return mediaId;
    }
}
