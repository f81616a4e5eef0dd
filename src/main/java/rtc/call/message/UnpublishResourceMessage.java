/*
 * Announces media resources being withdrawn, as an IM message with a MediaResourceInfo list, an
 * extra string and an ignore flag. The JSON body, with keys extra, ignore and uris, is written by
 * encode() and read by the byte-array constructor; the Parcel pair copies the same three fields in
 * that order. The list constructor builds an outgoing message directly from a resource list.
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

@MessageHandler(flag = 16, value = "RCRTC:UnpublishResource")

public class UnpublishResourceMessage extends MessageContent {

    /**
     * Static CREATOR Android uses to rebuild the message from a Parcel through the private
     * constructor.
     */
    public static final Parcelable.Creator<UnpublishResourceMessage> CREATOR = new Parcelable.Creator<UnpublishResourceMessage>() {
        @Override
        public UnpublishResourceMessage createFromParcel(Parcel source) {
            return new UnpublishResourceMessage(source);
        }

        @Override
        public UnpublishResourceMessage[] newArray(int size) {
            return new UnpublishResourceMessage[size];
        }
    };

    /**
     * Starts empty and is filled in place by the byte and Parcel constructors; the list
     * constructor replaces it outright.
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
    public UnpublishResourceMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            extra = object.optString("extra", null);
            // optBoolean gives false when the key is missing.
            ignore = object.optBoolean("ignore");
            resources.addAll(MediaResourceInfo.listFromJson(object.optJSONArray("uris")));
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("UnpublishResourceMessage", "JSONException, " + e.getMessage());
        }
    }

    private UnpublishResourceMessage(Parcel source) {
        extra = source.readString();
        // ignore is read as one byte, nonzero meaning true.
        ignore = source.readByte() != 0;
        // Appends into the field's list, using this class's loader for the element classes.
        source.readList(resources, UnpublishResourceMessage.class.getClassLoader());
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show in encode(); extra
     * stays null and ignore false, giving a body like {"ignore":false,"uris":[...]}.
     */
    public UnpublishResourceMessage(List<MediaResourceInfo> resources) {
    	this.resources = resources;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each item is serialised by MediaResourceInfo.toJson(); an empty list still writes
            // "uris":[].
            for (MediaResourceInfo item : resources) {
                jsonArray.put(item.toJson());
            }

            object.putOpt("extra", extra);
            object.putOpt("ignore", ignore);
            object.putOpt("uris", jsonArray);
        } catch (JSONException e) {
            RLog.e("UnPublishResourceMessage", "JSONException, " + e.getMessage());
        }

        try {
            // UTF-8 must be supported on every Java platform, so the null return is not reached in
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extra);
        // ignore is written as 1 or 0, between extra and the list, mirroring the Parcel
        // constructor.
        dest.writeByte((byte) (ignore ? 1 : 0));
        dest.writeList(resources);
    }
}
