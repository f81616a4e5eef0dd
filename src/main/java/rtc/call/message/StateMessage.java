/*
 * Delivers per-user state events for a room as an IM message that is only decoded here: encode()
 * returns an empty array. The byte-array constructor turns each entry of the userStates JSON array
 * into a UserEventInfo, and the Parcel pair moves the list through ParcelUtils.
 */
package rtc.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.MessageHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rtc.media.info.UserEventInfo;

@MessageHandler(flag = 16, value = "RCRTC:state")
public class StateMessage extends MessageContent {

    /**
     * Static CREATOR Android uses to rebuild the message from a Parcel.
     */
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
     * Reads the user states as the room's server sends them:
     * {"userStates":[{"userId":"u1","event":0,"payload":""}]}, event being a UserEventType code.
     */
    public StateMessage(byte[] data) {
        // Created before parsing, so a malformed body still yields an empty list rather than null.
        userStates = new ArrayList<>();
        try {
            JSONArray states = new JSONObject(new String(data, "UTF-8")).optJSONArray("userStates");
            // The null check covers a body without a userStates array: the loop then adds nothing.
            for (int i = 0; states != null && i < states.length(); i++) {
                // getJSONObject throws if an entry is not an object; the catch below then stops
                // parsing, keeping the entries already added.
                JSONObject state = states.getJSONObject(i);
                UserEventInfo info = new UserEventInfo();
                info.setUserId(state.optString("userId", null));
                // A missing event key reaches fromCode as -1.
                info.setEvent(UserEventInfo.UserEventType.fromCode(state.optInt("event", -1)));
                info.setPayload(state.optString("payload", null));
                userStates.add(info);
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // Errors are only logged, so callers see a partial or empty list.
            RLog.e("StateMessage", "JSONException, " + e.getMessage());
        }
    }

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

    @Override
    public byte[] encode() {
        // The outgoing body is empty, so states never travel over the IM link from this side.
        return new byte[0];
    }

    public List<UserEventInfo> getUserStates() {
        return userStates;
    }
}
