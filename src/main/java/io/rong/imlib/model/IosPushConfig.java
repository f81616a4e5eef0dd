/*
 * Holds iOS push options (thread id, collapse id, category and rich media URI) and turns them into
 * a JSON block under the key "APNS" through toJson. All four values are plain strings, parceled in
 * a fixed order that the Parcel constructor reads back in the same sequence. Setters may change
 * any field after construction, and toJson reads the current values each time it is called.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IosPushConfig implements Parcelable {

    private String threadId;
    private String apnsCollapseId;
    private String category;
    private String richMediaUri;

    /**
     * 构造方法。
     */
    public IosPushConfig() {
    }

    public IosPushConfig(String threadId, String apnsCollapseId) {
        this.threadId = threadId;
        this.apnsCollapseId = apnsCollapseId;
    }

    /**
     * Field order here must match writeToParcel: threadId, apnsCollapseId, category, richMediaUri.
     */
    protected IosPushConfig(Parcel in) {
        threadId = in.readString();
        apnsCollapseId = in.readString();
        category = in.readString();
        richMediaUri = in.readString();
    }

    public String getApnsCollapseId() {
        return apnsCollapseId;
    }

    public String getCategory() {
        return category;
    }

    public String getRichMediaUri() {
        return richMediaUri;
    }

    public String getThreadId() {
        return threadId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(threadId);
        dest.writeString(apnsCollapseId);
        dest.writeString(category);
        dest.writeString(richMediaUri);
    }

    public static final Creator<IosPushConfig> CREATOR = new Creator<IosPushConfig>() {
        @Override
        public IosPushConfig createFromParcel(Parcel in) {
            return new IosPushConfig(in);
        }

        @Override
        public IosPushConfig[] newArray(int size) {
            return new IosPushConfig[size];
        }
    };

    @Override
    public String toString() {
        return "IOSConfig{" + "thread_id='" + threadId + '\'' + ", apns_collapse_id='" + apnsCollapseId + '\'' + ", category='" + category + '\'' + ", rich_media_uri='" + richMediaUri + '\'' + '}';
    }

    public void setApnsCollapseId(String apnsCollapseId) {
        this.apnsCollapseId = apnsCollapseId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRichMediaUri(String richMediaUri) {
        this.richMediaUri = richMediaUri;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * 用于生成对应 APNs 消息体的 JSON 格式数据。
     *
     * @return JSONObject；threadId 与 apnsCollapseId 均为空时返回 null。
     */
    public JSONObject toJson() {
        if (TextUtils.isEmpty(getThreadId()) && TextUtils.isEmpty(getApnsCollapseId())) {
            return null;
        }
        JSONObject iosConfig = new JSONObject();
        JSONObject aps = new JSONObject();
        try {
            // Both ids are put even when one is empty. With org.json a null value removes the key,
            // so threadId "t1" with a null collapse id yields {"APNS":{"thread-id":"t1"}}.
            aps.put("thread-id", getThreadId());
            aps.put("apns-collapse-id", getApnsCollapseId());

            // Category and rich media URI are optional and are added only when non-empty.
            if (!TextUtils.isEmpty(getCategory())) {
                aps.put("category", getCategory());
            }
            if (!TextUtils.isEmpty(getRichMediaUri())) {
                aps.put("richMediaUri", getRichMediaUri());
            }
            iosConfig.put("APNS", aps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iosConfig;
    }
}
