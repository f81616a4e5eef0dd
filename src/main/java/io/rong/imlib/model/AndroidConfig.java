/*
 * Holds per-vendor push notification settings for Android and turns them into a JSON array with
 * one single-key object per push channel. Values are set directly through setters or gathered by
 * the nested Builder, which copies them onto a new instance in build. Enums supply the string
 * forms: Importance is stored as its value string and ConfigMode as its ordinal in decimal text.
 * The same eight string fields travel through Parcel in one fixed order, read by the Parcel
 * constructor and written by writeToParcel.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.rong.common.Logger;

/**
 * Push 配置类
 */
public class AndroidConfig implements Parcelable {

    // 通知优先级
    public enum Importance {
        NORMAL("NORMAL"), LOW("LOW");

        private String value;

        Importance(String value) {
            this.value = value;
        }

        /**
         * Matches by exact string through TextUtils.equals, so null or any unknown text such as
         * "HIGH" falls through to NORMAL rather than failing.
         */
        public static Importance fromValue(String value) {
            for (Importance importance : Importance.values()) {
                if (TextUtils.equals(value, importance.getValue())) {
                    return importance;
                }
            }
            return NORMAL;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Only the ordinal is used, as decimal text for the vivo classification: OPERATE becomes "0"
     * and SYSTEM becomes "1", so reordering these constants changes the stored values.
     */
    public enum ConfigMode {
        OPERATE, SYSTEM
    }

    /**
     * The value strings become the top-level keys of the objects built by buildChannelJson and
     * also choose which branch it takes.
     */
    public enum Channel {
        HW("HW"), MI("MI"), OPPO("OPPO"), VIVO("VIVO"), FCM("FCM");

        private String value;

        Channel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 默认 channelId
     */
    private String channelIdDefault;
    /**
     * 小米通道的 channelId
     */
    private String channelIdMi;
    /**
     * 华为通道的 channelId
     */
    private String channelIdHW;
    /**
     * 华为通道的通知优先级
     */
    private String importance = Importance.NORMAL.getValue();
    /**
     * OPPO 通道的 channelId
     */
    private String channelIdOppo;
    /**
     * vivo 通知消息的分类
     */
    private String typeVivo;
    /**
     * FCM 的消息折叠 tag
     */
    private String fcmCollapseKey;
    /**
     * FCM 通知的图片 url
     */
    private String fcmImageUrl;

    public AndroidConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with importance last; both
     * methods must change together or every later field shifts.
     */
    protected AndroidConfig(Parcel in) {
        channelIdDefault = in.readString();
        channelIdMi = in.readString();
        channelIdHW = in.readString();
        channelIdOppo = in.readString();
        typeVivo = in.readString();
        fcmCollapseKey = in.readString();
        fcmImageUrl = in.readString();
        importance = in.readString();
    }

    public String getChannelIdHW() {
        return channelIdHW;
    }

    public String getChannelIdMi() {
        return channelIdMi;
    }

    public String getChannelIdOppo() {
        return channelIdOppo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFcmCollapseKey() {
        return fcmCollapseKey;
    }

    public String getFcmImageUrl() {
        return fcmImageUrl;
    }

    public String getImportance() {
        return importance;
    }

    public String getChannelIdDefault() {
        return channelIdDefault;
    }

    public String getTypeVivo() {
        return typeVivo;
    }

    public void setChannelIdHW(String channelIdHW) {
        this.channelIdHW = channelIdHW;
    }

    public void setChannelIdMi(String channelIdMi) {
        this.channelIdMi = channelIdMi;
    }

    public void setChannelIdOppo(String channelIdOppo) {
        this.channelIdOppo = channelIdOppo;
    }

    public void setFcmCollapseKey(String fcmCollapseKey) {
        this.fcmCollapseKey = fcmCollapseKey;
    }

    public void setFcmImageUrl(String fcmImageUrl) {
        this.fcmImageUrl = fcmImageUrl;
    }

    /**
     * A null argument is ignored and the current value is kept, which starts as "NORMAL".
     */
    public void setImportance(Importance importance) {
        if (null != importance) {
            this.importance = importance.getValue();
        }
    }

    public void setChannelIdDefault(String channelIdDefault) {
        this.channelIdDefault = channelIdDefault;
    }

    /**
     * Stores the ordinal as text. Null leaves the previous value, so a Builder without a vivo mode
     * produces a null typeVivo, and toJsonArray then omits the VIVO entry.
     */
    public void setTypeVivo(ConfigMode configMode) {
        if (null != configMode) {
            this.typeVivo = Integer.toString(configMode.ordinal());
        }
    }

    @Deprecated
    public void setTypeVivo(String typeVivo) {
        // Only "0" or "1" are accepted; any other text, for example "2", logs a warning and is
        // replaced with "1" (SYSTEM). The argument must be non-null because equals is called on
        // it.
        if (!typeVivo.equals(Integer.toString(AndroidConfig.ConfigMode.OPERATE.ordinal())) && !typeVivo.equals(Integer.toString(AndroidConfig.ConfigMode.SYSTEM.ordinal()))) {
            Logger.warn("AndroidConfig", "the parameter is wrong! Use default value as System type.");
            typeVivo = Integer.toString(AndroidConfig.ConfigMode.SYSTEM.ordinal());
        }
        this.typeVivo = typeVivo;
    }

    /**
     * Wraps one channel's settings as {channel: {...}}. VIVO writes channelId under
     * "classification". FCM and HW ignore channelId, read their own fields and add each key only
     * when it is non-empty. MI, OPPO and any other name write it under "channelId". A
     * JSONException is printed and the possibly partial result is returned.
     */
    private JSONObject buildChannelJson(String channel, String channelId) {
        JSONObject result = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if (channel.equals(Channel.VIVO.getValue())) {
                obj.put("classification", channelId);
            } else if (channel.equals(Channel.FCM.getValue())) {
                // FCM：折叠 tag 与通知图片 url，仅在已设置时写入
                if (!TextUtils.isEmpty(getFcmCollapseKey())) {
                    obj.put("collapse_key", getFcmCollapseKey());
                }
                if (!TextUtils.isEmpty(getFcmImageUrl())) {
                    obj.put("imageUrl", getFcmImageUrl());
                }
            } else if (channel.equals(Channel.HW.getValue())) {
                if (!TextUtils.isEmpty(getChannelIdHW())) {
                    obj.put("channelId", getChannelIdHW());
                }
                if (!TextUtils.isEmpty(getImportance())) {
                    obj.put("importance", getImportance());
                }
            } else {
                obj.put("channelId", channelId);
            }
            result.put(channel, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the array in the fixed order HW, MI, OPPO, VIVO, FCM. HW and FCM entries are always
     * present, possibly as empty objects; MI, OPPO and VIVO appear only when their value is
     * non-empty. Example: with only channelIdMi "m1" set and the default importance, the result is
     * [{"HW":{"importance":"NORMAL"}},{"MI":{"channelId":"m1"}},{"FCM":{}}].
     */
    public JSONArray toJsonArray() {
        JSONArray result = new JSONArray();

        // The null passed here is never read, since the HW branch takes channelIdHW and importance
        // from the getters.
        result.put(buildChannelJson(Channel.HW.getValue(), null));

        if (!TextUtils.isEmpty(getChannelIdMi())) {
            result.put(buildChannelJson(Channel.MI.getValue(), getChannelIdMi()));
        }
        if (!TextUtils.isEmpty(getChannelIdOppo())) {
            result.put(buildChannelJson(Channel.OPPO.getValue(), getChannelIdOppo()));
        }
        if (!TextUtils.isEmpty(getTypeVivo())) {
            result.put(buildChannelJson(Channel.VIVO.getValue(), getTypeVivo()));
        }
        result.put(buildChannelJson(Channel.FCM.getValue(), ""));
        return result;
    }

    @Override
    public String toString() {
        return "AndroidConfig{"
                + "channelIdMi='" + channelIdMi + '\''
                + ", channelIdHW='" + channelIdHW + '\''
                + ", importanceHW='" + importance + '\''
                + ", channelIdOPPO='" + channelIdOppo + '\''
                + ", typeVivo='" + typeVivo + '\''
                + ", fcmCollapseKey='" + fcmCollapseKey + '\''
                + ", fcmImageUrl='" + fcmImageUrl + '\''
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelIdDefault);
        dest.writeString(channelIdMi);
        dest.writeString(channelIdHW);
        dest.writeString(channelIdOppo);
        dest.writeString(typeVivo);
        dest.writeString(fcmCollapseKey);
        dest.writeString(fcmImageUrl);
        dest.writeString(importance);
    }

    /**
     * Collects settings and applies them only in build. importance starts at NORMAL, and typeVivo
     * stays a ConfigMode until build converts it.
     */
    public static class Builder {
        /**
         * 默认 channelId
         */
        private String channelIdDefault;
        /**
         * 小米通道的 channelId
         */
        private String channelIdMi;
        /**
         * 华为通道的 channelId
         */
        private String channelIdHW;
        /**
         * OPPO 通道的 channelId
         */
        private String channelIdOppo;
        /**
         * vivo 通知消息的分类
         */
        private ConfigMode typeVivo;
        /**
         * FCM 的消息折叠 tag
         */
        private String fcmCollapseKey;
        /**
         * FCM 通知的图片 url
         */
        private String fcmImageUrl;

        private Importance importance = Importance.NORMAL;

        /**
         * Each call creates a fresh AndroidConfig, so one Builder can produce several independent
         * configs. A null typeVivo or importance goes through setters that skip null, leaving the
         * config's own defaults.
         */
        public AndroidConfig build() {
            AndroidConfig androidConfig = new AndroidConfig();

            androidConfig.setChannelIdDefault(channelIdDefault);
            androidConfig.setChannelIdHW(channelIdHW);
            androidConfig.setChannelIdMi(channelIdMi);
            androidConfig.setChannelIdOppo(channelIdOppo);
            androidConfig.setTypeVivo(typeVivo);
            androidConfig.setFcmCollapseKey(fcmCollapseKey);
            androidConfig.setFcmImageUrl(fcmImageUrl);
            androidConfig.setImportance(importance);

            return androidConfig;
        }

        public Builder setChannelIdHW(String channelIdHW) {
            this.channelIdHW = channelIdHW;
            return this;
        }

        public Builder setChannelIdMi(String channelIdMi) {
            this.channelIdMi = channelIdMi;
            return this;
        }

        public Builder setChannelIdOppo(String channelIdOppo) {
            this.channelIdOppo = channelIdOppo;
            return this;
        }

        public Builder setChannelIdDefault(String channelIdDefault) {
            this.channelIdDefault = channelIdDefault;
            return this;
        }
    }

    /**
     * Restores instances through the Parcel constructor, so the read order there defines the
     * parcel format.
     */
    public static final Parcelable.Creator<AndroidConfig> CREATOR = new Parcelable.Creator<AndroidConfig>() {
        @Override
        public AndroidConfig createFromParcel(Parcel in) {
            return new AndroidConfig(in);
        }

        @Override
        public AndroidConfig[] newArray(int size) {
            return new AndroidConfig[size];
        }
    };
}
