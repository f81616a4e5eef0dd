/*
 * Carries a change to media resources as an IM message: a MediaResourceInfo list, an extra string
 * and an ignore flag. The byte-array constructor parses the JSON that encode() builds, with the
 * list under the key uris, items written by MediaResourceInfo.toJson() and read back by
 * MediaResourceInfo.listFromJson(). The Parcel pair copies extra, ignore and the list in that
 * order, and toString() builds the same JSON as encode() for display.
 */
package rtc.call.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.MessageHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rtc.media.info.MediaResourceInfo;

@MessageHandler(flag = 16, value = "RCRTC:ModifyResource")

public class ModifyResourceMessage extends MessageContent {

    /**
     * Static CREATOR through which Android rebuilds the message from a Parcel, via the private
     * constructor.
     */
    public static final Parcelable.Creator<ModifyResourceMessage> CREATOR = new Parcelable.Creator<ModifyResourceMessage>() {
        @Override
        public ModifyResourceMessage createFromParcel(Parcel source) {
            return new ModifyResourceMessage(source);
        }

        @Override
        public ModifyResourceMessage[] newArray(int size) {
            return new ModifyResourceMessage[size];
        }
    };

    /**
     * Created here so both constructors can append into it with addAll or readList; getResources()
     * returns this same list.
     */
    private List<MediaResourceInfo> resources = new ArrayList<>();

    /**
     * 扩展字段
     */
    private String extra;

    /**
     * 是否消息忽略
     */
    private boolean ignore;

    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public ModifyResourceMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            extra = object.optString("extra", null);
            // optBoolean yields false when the key is missing.
            ignore = object.optBoolean("ignore");
            // The list's JSON key is uris.
            resources.addAll(MediaResourceInfo.listFromJson(object.optJSONArray("uris")));
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("ModifyResourceMessage", "JSONException, " + e.getMessage());
        }
    }

    private ModifyResourceMessage(Parcel source) {
        extra = source.readString();
        // ignore travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        ignore = source.readByte() != 0;
        // readList appends into the list created at the field; this class's loader is used to find
        // the element classes.
        source.readList(resources, ModifyResourceMessage.class.getClassLoader());
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Example: two resources give {"extra":"e","ignore":false,"uris":[{...},{...}]}; an
            // empty list still writes "uris":[].
            for (MediaResourceInfo item : resources) {
                jsonArray.put(item.toJson());
            }

            // putOpt drops extra when it is null, while ignore is always written.
            object.putOpt("extra", extra);
            object.putOpt("ignore", ignore);
            object.putOpt("uris", jsonArray);
        } catch (JSONException e) {
            RLog.e("ModifyResourceMessage", "JSONException, " + e.getMessage());
        }

        try {
            // UTF-8 is required on every Java platform, so the null return is not reached in
            // practice.
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<MediaResourceInfo> getResources() {
        return resources;
    }

    public boolean getIgnore() {
        return ignore;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (MediaResourceInfo item : resources) {
                jsonArray.put(item.toJson());
            }

            object.putOpt("extra", extra);
            object.putOpt("ignore", ignore);
            object.putOpt("uris", jsonArray);
        } catch (JSONException e) {
            RLog.e("ModifyResourceMessage", "JSONException, " + e.getMessage());
            // Returns an empty string on failure instead of partial JSON.
            return "";
        }
        return object.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order extra, ignore, list must match the Parcel constructor.
        dest.writeString(extra);
        dest.writeByte((byte) (ignore ? 1 : 0));
        dest.writeList(resources);
    }
}
