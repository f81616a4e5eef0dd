/*
 * Carries the full set of content resources for a room as an IM message: an extra string plus two
 * MediaResourceInfo lists, resources under the JSON key uris and mcuResources under mcu_uris. The
 * byte-array constructor and encode() form the JSON round trip, and the Parcel pair copies extra,
 * resources and mcuResources in that order. Only resources has a public getter.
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

@MessageHandler(flag = 16, value = "RCRTC:TotalContentResources")

public class TotalContentResourcesMessage extends MessageContent {

    /**
     * Static CREATOR Android uses to rebuild the message from a Parcel via the private
     * constructor.
     */
    public static final Parcelable.Creator<TotalContentResourcesMessage> CREATOR = new Parcelable.Creator<TotalContentResourcesMessage>() {
        @Override
        public TotalContentResourcesMessage createFromParcel(Parcel source) {
            return new TotalContentResourcesMessage(source);
        }

        @Override
        public TotalContentResourcesMessage[] newArray(int size) {
            return new TotalContentResourcesMessage[size];
        }
    };

	/**
	 * Both lists start empty and are filled in place by addAll or readList.
	 */
	private List<MediaResourceInfo> resources = new ArrayList<>();
	private List<MediaResourceInfo> mcuResources = new ArrayList<>();
	/**
     * 扩展字段
     */
    private String extra;
    /** Reads the JSON that encode() writes, as the message arrives from the IM link. */
    public TotalContentResourcesMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, "UTF-8"));
            extra = object.optString("extra", null);
            resources.addAll(MediaResourceInfo.listFromJson(object.optJSONArray("uris")));
            // The two lists are parsed one after the other; if the first throws, the second is
            // never filled.
            mcuResources.addAll(MediaResourceInfo.listFromJson(object.optJSONArray("mcu_uris")));
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("TotalContentResourcesMessage", "JSONException, " + e.getMessage());
        }
    }


    private TotalContentResourcesMessage(Parcel source) {
        // Read order extra, resources, mcuResources must match writeToParcel.
        extra = source.readString();
        source.readList(resources, TotalContentResourcesMessage.class.getClassLoader());
        source.readList(mcuResources, TotalContentResourcesMessage.class.getClassLoader());
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Example: one resource and no MCU resources give
            // {"extra":"e","uris":[{...}],"mcu_uris":[]}; a null extra drops its key.
            for (MediaResourceInfo item : resources) {
                jsonArray.put(item.toJson());
            }
			
            JSONArray mcuJsonArray = new JSONArray();
            for (MediaResourceInfo item : mcuResources) {
                mcuJsonArray.put(item.toJson());
            }
            

            object.putOpt("extra", extra);
            object.putOpt("uris", jsonArray);
            object.putOpt("mcu_uris", mcuJsonArray);
        } catch (JSONException e) {
            RLog.e("TotalContentResources", "JSONException, " + e.getMessage());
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
    public int describeContents() {
        return 0;
    }

    public List<MediaResourceInfo> getResources() {
        return resources;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written in the same order the Parcel constructor reads them.
        dest.writeString(extra);
        dest.writeList(resources);
        dest.writeList(mcuResources);
    }
}
