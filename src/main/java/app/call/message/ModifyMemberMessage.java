/*
 * Carries a change to a call's membership as JSON. write puts the caller and inviter ids, the
 * added and observer id lists, the engine, media and modify types, extra text, the caller flag and
 * a participantList of per-user objects under named keys, and read takes them back with defaults
 * for absent keys. A message built in code starts as an audio add on the RTC engine, and CREATOR
 * sends a Parcel's bytes through the byte-array constructor. The caller and inviter ids and
 * modifyType have setters here but no getters.
 */
package app.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallEngineType;
import app.call.CallMode;
import app.call.CallUserProfile;
import app.call.MediaSettings;
import app.call.ModifyMemberType;
import app.call.ParticipantState;
import io.rong.imlib.MessageHandler;

/**
 * Adds users (and observers) to a running call. It carries the whole participant list, so the
 * added users learn who is already in the call.
 */
@MessageHandler(value = "RC:VCModifyMem", flag = 3)
public class ModifyMemberMessage extends BaseCallMessage {
    private String callerUserId;
    private String inviterUserId;
    private List<String> addedIds;
    private List<String> observerIds;
    private CallEngineType engineType;
    private CallMode mediaType;
    private ModifyMemberType modifyType;
    private String extra;
    private boolean caller;
    private List<CallUserProfile> participants;

    public static final Parcelable.Creator<ModifyMemberMessage> CREATOR = new Parcelable.Creator<ModifyMemberMessage>() {
        @Override
        public ModifyMemberMessage createFromParcel(Parcel source) {
            return new ModifyMemberMessage(readBytes(source));
        }

        @Override
        public ModifyMemberMessage[] newArray(int size) {
            return new ModifyMemberMessage[size];
        }
    };

    /**
     * Defaults of a new message, set here: field initialisers would overwrite what a decoded one reads from its bytes.
     */
    public ModifyMemberMessage() {
        engineType = CallEngineType.ENGINE_TYPE_RTC;
        mediaType = CallMode.AUDIO;
        modifyType = ModifyMemberType.MODIFY_MEM_TYPE_ADD;
    }

    public ModifyMemberMessage(byte[] data) {
        super(data);
    }

    @Override
    void write(JSONObject json) throws JSONException {
        // putOpt drops a null caller or inviter id, and read turns the missing key back into null.
        json.putOpt("callerUserId", callerUserId);
        json.putOpt("inviterUserId", inviterUserId);
        json.put("invitedList", toArray(addedIds));
        json.put("observerUserIds", toArray(observerIds));
        // engineType, mediaType and modifyType must be non-null when write runs, because getValue
        // is called on each and their setters take any value.
        json.put("engineType", engineType.getValue());
        json.put("mediaType", mediaType.getValue());
        json.put("modifyMemType", modifyType.getValue());
        json.putOpt("extra", extra);
        json.put("caller", caller);
        // A null participants list still produces an empty participantList array, so that key is
        // always present in the output.
        JSONArray list = new JSONArray();
        if (participants != null) {
            for (CallUserProfile participant : participants) {
                JSONObject item = new JSONObject();
                item.putOpt("userId", participant.getUserId());
                item.putOpt("mediaId", participant.getMediaId());
                // Each item's mediaType comes from getConversationType when that is non-null,
                // otherwise from the message's own mediaType. A null callStatus is written as 0
                // and a null userType as NORMAL's value.
                item.put("mediaType", participant.getConversationType() != null ? participant.getConversationType().getValue() : mediaType.getValue());
                item.put("callStatus", participant.getCallStatus() != null ? participant.getCallStatus().getValue() : 0);
                item.put("userType", participant.getUserType() != null ? participant.getUserType().getValue() : MediaSettings.NORMAL.getValue());
                list.put(item);
            }
        }
        json.put("participantList", list);
    }

    @Override
    void read(JSONObject json) throws JSONException {
        callId = json.optString("callId", null);
        callerUserId = json.optString("callerUserId", null);
        inviterUserId = json.optString("inviterUserId", null);
        addedIds = toList(json.optJSONArray("invitedList"));
        observerIds = toList(json.optJSONArray("observerUserIds"));
        engineType = CallEngineType.fromValue(json.optInt("engineType"));
        // mediaType must be read before the participant loop below, which uses it as each item's
        // fallback. When absent it takes AUDIO's value, whereas an absent engineType or modifyType
        // reads as 0.
        mediaType = CallMode.fromValue(json.optInt("mediaType", CallMode.AUDIO.getValue()));
        modifyType = ModifyMemberType.fromValue(json.optInt("modifyMemType"));
        extra = json.optString("extra", null);
        caller = json.optBoolean("caller");
        // participants is always replaced by a fresh list, which is empty when participantList is
        // absent, so after read it is never null.
        participants = new ArrayList<>();
        JSONArray list = json.optJSONArray("participantList");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // getJSONObject throws JSONException for an entry that is not an object, and that
                // aborts read instead of skipping the entry.
                JSONObject item = list.getJSONObject(i);
                CallUserProfile participant = new CallUserProfile();
                participant.setUserId(item.optString("userId", null));
                participant.setMediaId(item.optString("mediaId", null));
                // Example: in a message with mediaType m, an item that lacks mediaType yields a
                // participant of CallMode.fromValue(m). An absent callStatus or userType reads as
                // 0 before its fromValue lookup.
                participant.setMediaType(CallMode.fromValue(item.optInt("mediaType", mediaType.getValue())));
                participant.setCallStatus(ParticipantState.fromValue(item.optInt("callStatus")));
                participant.setUserType(MediaSettings.fromValue(item.optInt("userType")));
                participants.add(participant);
            }
        }
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public List<String> getAddedIds() {
        return addedIds;
    }

    public void setAddedIds(List<String> addedIds) {
        this.addedIds = addedIds;
    }

    public List<String> getObserverIds() {
        return observerIds;
    }

    public void setObserverIds(List<String> observerIds) {
        this.observerIds = observerIds;
    }

    public CallEngineType getEngineType() {
        return engineType;
    }

    public void setEngineType(CallEngineType engineType) {
        this.engineType = engineType;
    }

    public CallMode getMediaType() {
        return mediaType;
    }

    public void setMediaType(CallMode mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifyType(ModifyMemberType modifyType) {
        this.modifyType = modifyType;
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

    public List<CallUserProfile> getParticipants() {
        return participants;
    }

    public void setParticipants(List<CallUserProfile> participants) {
        this.participants = participants;
    }
}
