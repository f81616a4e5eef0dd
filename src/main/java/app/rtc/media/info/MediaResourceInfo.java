/*
 * Describes one published media resource: its tag, stream id, media type code, uri, features
 * string and a DenoiseState kept as resourceState. Instances come from a PublishedStream, from a
 * JSON object (singly or through listFromJson over an array), or from a Parcel. They go out
 * through toJson, toString or writeToParcel. The JSON constructor can derive the tag from the
 * stream id, so the tag read back may differ from the one in the JSON.
 */
package app.rtc.media.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.rtc.support.RtcLog;
import rtc.model.DenoiseState;
import rtc.model.StreamKind;
import rtc.pubsub.PublishedStream;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：流实体类
 */
public class MediaResourceInfo implements Parcelable {
    /**
     * The no-arg constructor keeps this initial literal as the tag.
     */
    private String tag = "RongCloudRTC";//标签
    private String streamId;//发布流ID
    /**
     * Stored as a raw int; getMediaType converts it to StreamKind on each call.
     */
    private int mediaType;//媒体类型 音频/视频
    private String uri;//资源URI
    private String features;//扩展属性
    /**
     * Starts as NORMAL, so a JSON object without a "state" key keeps NORMAL.
     */
    private DenoiseState resourceState = DenoiseState.NORMAL;//资源状态

    public MediaResourceInfo() {
    }

    /**
     * 实例化用于封装发布流
     *
     * @param publishedStream 发布流
     */
    public MediaResourceInfo(PublishedStream publishedStream) {
        // streamId is filled from the stream's user id and tag from its app id; features stays
        // null.
        this.tag = publishedStream.getAppId();
        this.streamId = publishedStream.getUserId();
        this.mediaType = publishedStream.getKind().getValue();
        this.uri = publishedStream.getTrackId();
        this.resourceState = publishedStream.getNoiseMode();
    }

    /**
     * 实例化用于封装发布流（由JSON数据解析）
     *
     * @param jsonObject 描述流信息的json对象
     * @param prefix     streamId 包含该值时，取 streamId 最后一个 _ 后的字符串作为tag
     */
    public MediaResourceInfo(JSONObject jsonObject, String prefix) {
        // A missing "tag" key gives an empty tag, not the initial literal. A JSONException while
        // reading tag or msid returns at once and leaves every later field at its default.
        try {
            this.tag = jsonObject.has("tag") ? jsonObject.getString("tag") : "";
            if (jsonObject.has("msid")) {
                this.streamId = jsonObject.getString("msid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            // When prefix is non-empty and occurs anywhere in streamId, the text after the last
            // underscore replaces any tag from the JSON. For example, streamId "p1_room_cam" with
            // prefix "p1" gives tag "cam"; with no underscore the initial literal is used. Any
            // exception here is swallowed and the tag is left as it was. listFromJson passes null,
            // so it skips this step.
            if (!TextUtils.isEmpty(prefix) && streamId != null && streamId.contains(prefix)) {
                int position = streamId.lastIndexOf('_');
                tag = position == -1 ? "RongCloudRTC" : streamId.substring(position + 1);
            }
        } catch (Exception e) {
        }

        try {
            /**
             * 当  tag为空 且  streamId 不为空 时
             * 判断 streamId 是否包含 _ 如果包含 则根据 _ 分割 最后一个 _ 后的字符串作为tag
             * 例如 com.sky_123 则 tag = 123
             */
            if (TextUtils.isEmpty(tag) && !TextUtils.isEmpty(streamId)) {
                // The underscore must sit after index 0 and before the last character. "cam_7"
                // gives "7", while "_7" (position 0) and "cam_" (a trailing underscore) leave the
                // tag empty.
                int position = streamId.lastIndexOf("_");
                if (position > 0 && position < streamId.length() - 1) {
                    tag = streamId.substring(position + 1);
                    RtcLog.logDebug("MediaResourceInfo","MediaResourceInfo tag = " + tag + " , and got if from streamId = " + streamId);
                }
            }
            // Each key is optional. A JSONException is logged and stops the keys after it, so a
            // non-numeric mediaType leaves uri, features and state at their defaults.
            if (jsonObject.has("mediaType")) {
                this.mediaType = jsonObject.getInt("mediaType");
            }
            if (jsonObject.has("uri")) {
                this.uri = jsonObject.getString("uri");
            }
            if (jsonObject.has("features")) {
                this.features = jsonObject.getString("features");
            }
            if (jsonObject.has("state")) {
                this.resourceState = DenoiseState.fromValue(jsonObject.getInt("state"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The resources of a "uris" array as toJson writes them; a null array gives an empty list. */
    public static List<MediaResourceInfo> listFromJson(JSONArray uris) throws JSONException {
        List<MediaResourceInfo> list = new ArrayList<>();
        // A null array ends the loop before the first pass. An element that is not an object makes
        // getJSONObject throw, and the exception goes to the caller, so no partial list is
        // returned.
        for (int i = 0; uris != null && i < uris.length(); i++) {
            list.add(new MediaResourceInfo(uris.getJSONObject(i), null));
        }
        return list;
    }

    /**
     * 将流信息转换成JSON格式
     */
    public JSONObject toJson() {
        // putOpt omits a null tag, msid, uri or features, while mediaType and state are always
        // written, state as its int value. Read back through the JSON constructor, an empty tag
        // can still be replaced by the underscore rule.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("tag", tag);
            jsonObject.putOpt("msid", streamId);
            jsonObject.putOpt("mediaType", mediaType);
            jsonObject.putOpt("uri", uri);
            jsonObject.putOpt("features", features);
            jsonObject.putOpt("state", resourceState.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取资源状态
     */
    public DenoiseState getResourceState() {
        return resourceState;
    }

    /**
     * 获取流ID
     */
    public String getStreamId() {
        return streamId;
    }

    /**
     * 获取tag
     */
    public String getTag() {
        return tag;
    }
    //============================================
    //============= Parcelable start  =============
    //============================================

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel writes, and rebuilds the state from its int value with
     * fromValue.
     */
    protected MediaResourceInfo(Parcel in) {
        tag = in.readString();
        streamId = in.readString();
        mediaType = in.readInt();
        uri = in.readString();
        features = in.readString();
        resourceState = DenoiseState.fromValue(in.readInt());
    }

    public static final Creator<MediaResourceInfo> CREATOR = new Creator<MediaResourceInfo>() {
        @Override
        public MediaResourceInfo createFromParcel(Parcel in) {
            return new MediaResourceInfo(in);
        }

        @Override
        public MediaResourceInfo[] newArray(int size) {
            return new MediaResourceInfo[size];
        }
    };

    /**
     * 获取媒体类型
     */
    public StreamKind getMediaType() {
        return StreamKind.fromValue(mediaType);
    }

    /**
     * 获取资源URI
     */
    public String getUri() {
        return uri;
    }

    /**
     * 设置资源状态
     */
    public void setResourceState(DenoiseState resourceState) {
        this.resourceState = resourceState;
    }

    @Override
    public String toString() {
        // Produces a readable debug string, not JSON; use toJson for the wire format.
        return "MediaResourceInfo{" +
                "tag='" + tag + '\'' +
                ", streamId='" + streamId + '\'' +
                ", type=" + mediaType +
                ", uri='" + uri + '\'' +
                ", features='" + features + '\'' +
                ", resourceState=" + resourceState +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; the state goes out as getValue(), not
        // as the enum.
        dest.writeString(tag);
        dest.writeString(streamId);
        dest.writeInt(mediaType);
        dest.writeString(uri);
        dest.writeString(features);
        dest.writeInt(resourceState.getValue());
    }
    //============================================
    //============= Parcelable  end  =============
    //============================================
}
