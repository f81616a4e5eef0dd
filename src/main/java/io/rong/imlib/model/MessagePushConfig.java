/*
 * Holds the push settings attached to one message: title, content, extra data, template id, two
 * display flags, and nested iOS and Android configs. Instances are built directly through setters
 * or through MessagePushConfigBuilder, and cross process boundaries as a Parcel whose field order
 * is fixed by writeToParcel and the Parcel constructor. toJson and setChannelFromJson deal only
 * with the per-channel part: the nested configs go out as one flat JSON array and come back from
 * that shape. Title, content, data, template id and the flags never appear in that JSON.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagePushConfig implements Parcelable {

  private boolean disablePushTitle;

  private String pushTitle;

  private String pushContent;

  private String pushData;

  private String templateId;

  private boolean forceShowDetailContent;

  private IosPushConfig iOSConfig;

  private AndroidConfig androidConfig;

  public static final Creator<MessagePushConfig> CREATOR =
      new Creator<MessagePushConfig>() {
        @Override
        public MessagePushConfig createFromParcel(Parcel in) {
          return new MessagePushConfig(in);
        }

        @Override
        public MessagePushConfig[] newArray(int size) {
          return new MessagePushConfig[size];
        }
      };

  /**
   * Reads fields in exactly the order writeToParcel writes them: a flag byte, four strings, a flag
   * byte, then the two nested parcelables. Reordering either method without the other shifts every
   * later value.
   */
  protected MessagePushConfig(Parcel in) {
    disablePushTitle = in.readByte() != 0;
    pushTitle = in.readString();
    pushContent = in.readString();
    pushData = in.readString();
    templateId = in.readString();
    forceShowDetailContent = in.readByte() != 0;
    // Each nested config is read with its own class's loader. A null written by writeParcelable
    // comes back as null.
    iOSConfig = in.readParcelable(IosPushConfig.class.getClassLoader());
    androidConfig = in.readParcelable(AndroidConfig.class.getClassLoader());
  }

  public MessagePushConfig() {}

  /**
   * Flattens the Android array's items into one array and then appends the iOS object. For
   * example, two Android items plus an iOS object give a three-element array. With both configs
   * null the result is "[]".
   */
  public String toJson() {
    JSONArray jsonArray = new JSONArray();
    if (androidConfig != null) {
      JSONArray jsonArray1 = androidConfig.toJsonArray();
      for (int i = 0; i < jsonArray1.length(); i++) {
        // A JSONException on one element is printed and only that element is skipped. The loop
        // goes on with the rest.
        try {
          jsonArray.put(jsonArray1.get(i));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    if (iOSConfig != null) {
      JSONObject jsonObject = iOSConfig.toJson();
      // The iOS object is appended only when its toJson result is non-null.
      if (jsonObject != null) jsonArray.put(jsonObject);
    }
    return jsonArray.toString();
  }

  public AndroidConfig getAndroidConfig() {
    return androidConfig;
  }

  public IosPushConfig getIOSConfig() {
    return iOSConfig;
  }

  public String getPushContent() {
    return pushContent;
  }

  public String getPushData() {
    return pushData;
  }

  /**
   * Trims only on read, so "  Hi " is returned as "Hi" while null stays null. The stored value,
   * the parcel and toString keep the untrimmed text.
   */
  public String getPushTitle() {
    return pushTitle != null ? pushTitle.trim() : null;
  }

  public String getTemplateId() {
    return templateId;
  }

  public boolean isDisablePushTitle() {
    return disablePushTitle;
  }

  public boolean isForceShowDetailContent() {
    return forceShowDetailContent;
  }

  public void setAndroidConfig(AndroidConfig androidConfig) {
    this.androidConfig = androidConfig;
  }

  public void setDisablePushTitle(boolean disablePushTitle) {
    this.disablePushTitle = disablePushTitle;
  }

  public void setForceShowDetailContent(boolean forceShowDetailContent) {
    this.forceShowDetailContent = forceShowDetailContent;
  }

  public void setIOSConfig(IosPushConfig iOSConfig) {
    this.iOSConfig = iOSConfig;
  }

  public void setPushContent(String pushContent) {
    this.pushContent = pushContent;
  }

  public void setPushData(String pushData) {
    this.pushData = pushData;
  }

  public void setPushTitle(String pushTitle) {
    this.pushTitle = pushTitle;
  }

  public void setTemplateId(String templateId) {
    this.templateId = templateId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Booleans travel as a single byte, 1 or 0, and the constructor turns any non-zero byte back
    // into true.
    dest.writeByte((byte) (disablePushTitle ? 1 : 0));
    dest.writeString(pushTitle);
    dest.writeString(pushContent);
    dest.writeString(pushData);
    dest.writeString(templateId);
    dest.writeByte((byte) (forceShowDetailContent ? 1 : 0));
    // writeParcelable also accepts null here, which the constructor reads back as null.
    dest.writeParcelable(iOSConfig, flags);
    dest.writeParcelable(androidConfig, flags);
  }

  /**
   * Parses a JSON array of objects, each expected to hold one channel key: HW, MI, OPPO, VIVO, FCM
   * or "APNS". For example [{"HW":{"channelId":"c1"}},{"APNS":{"thread-id":"t"}}] yields
   * channelIdHW "c1" and threadId "t". An empty or null string is logged and leaves both configs
   * unchanged. Otherwise both configs are replaced by new objects, even when no element matches a
   * known key.
   */
  public void setChannelFromJson(String jsonStr) {
    try {
      if (TextUtils.isEmpty(jsonStr)) {
        Logger.log("MessagePushConfig", "setChannelFromJson jsonStr is null");
        return;
      }
      // Malformed text, an element that is not an object, or a channel value that is not an object
      // throws. The exception is caught below, and nothing parsed so far is applied.
      JSONArray jsonArray = new JSONArray(jsonStr);
      // Results are collected in fresh temporaries and assigned only after the whole loop
      // succeeds. A failure midway therefore leaves the old configs intact.
      AndroidConfig androidConfigTemp = new AndroidConfig();
      IosPushConfig iosConfigTemp = new IosPushConfig();
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
        // The checks run as an else-if chain in this order, so an object holding several channel
        // keys contributes only the first match. Keys inside a channel object are each optional.
        if (jsonObjectItem.has(AndroidConfig.Channel.HW.getValue())) {
          JSONObject hwJson = jsonObjectItem.getJSONObject(AndroidConfig.Channel.HW.getValue());
          if (hwJson.has("channelId")) {
            androidConfigTemp.setChannelIdHW(hwJson.getString("channelId"));
          }
          if (hwJson.has("importance")) {
            // The importance arrives as a string and is mapped through Importance.fromValue before
            // it is stored.
            androidConfigTemp.setImportance(
                AndroidConfig.Importance.fromValue(hwJson.getString("importance")));
          }

        } else if (jsonObjectItem.has(AndroidConfig.Channel.MI.getValue())) {
          JSONObject miJson = jsonObjectItem.getJSONObject(AndroidConfig.Channel.MI.getValue());
          if (miJson.has("channelId")) {
            androidConfigTemp.setChannelIdMi(miJson.getString("channelId"));
          }
        } else if (jsonObjectItem.has(AndroidConfig.Channel.OPPO.getValue())) {
          JSONObject oppoJson = jsonObjectItem.getJSONObject(AndroidConfig.Channel.OPPO.getValue());
          if (oppoJson.has("channelId")) {
            androidConfigTemp.setChannelIdOppo(oppoJson.getString("channelId"));
          }
        } else if (jsonObjectItem.has(AndroidConfig.Channel.VIVO.getValue())) {
          JSONObject vivoJson = jsonObjectItem.getJSONObject(AndroidConfig.Channel.VIVO.getValue());
          if (vivoJson.has("classification")) {
            androidConfigTemp.setTypeVivo(vivoJson.getString("classification"));
          }
        } else if (jsonObjectItem.has(AndroidConfig.Channel.FCM.getValue())) {
          JSONObject fcmJson = jsonObjectItem.getJSONObject(AndroidConfig.Channel.FCM.getValue());
          if (fcmJson.has("collapse_key")) {
            androidConfigTemp.setFcmCollapseKey(fcmJson.getString("collapse_key"));
          }
          if (fcmJson.has("imageUrl")) {
            androidConfigTemp.setFcmImageUrl(fcmJson.getString("imageUrl"));
          }
        } else if (jsonObjectItem.has("APNS")) {
          JSONObject iosJson = jsonObjectItem.getJSONObject("APNS");
          if (iosJson.has("thread-id")) {
            iosConfigTemp.setThreadId(iosJson.getString("thread-id"));
          }
          if (iosJson.has("apns-collapse-id")) {
            iosConfigTemp.setApnsCollapseId(iosJson.getString("apns-collapse-id"));
          }
          if (iosJson.has("category")) {
            iosConfigTemp.setCategory(iosJson.getString("category"));
          }
          if (iosJson.has("richMediaUri")) {
            iosConfigTemp.setRichMediaUri(iosJson.getString("richMediaUri"));
          }
        }
      }
      // Both fields are overwritten together, so settings already held in either config that are
      // absent from the JSON are lost.
      androidConfig = androidConfigTemp;
      iOSConfig = iosConfigTemp;
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public String toString() {
    // Prints pushTitle as stored, not the trimmed form that getPushTitle returns.
    return "MessagePushConfig{"
        + " disablePushTitle="
        + disablePushTitle
        + ", pushTitle='"
        + pushTitle
        + '\''
        + ", pushContent='"
        + pushContent
        + '\''
        + ", pushData='"
        + pushData
        + '\''
        + ", templateId='"
        + templateId
        + '\''
        + ", forceShowDetailContent="
        + forceShowDetailContent
        + ", iOSConfig="
        + iOSConfig
        + ", androidConfig="
        + androidConfig
        + '}';
  }

  /**
   * Gathers the same eight values as the outer class; unset booleans default to false and
   * references to null. Each build call creates a new MessagePushConfig, but the nested iOS and
   * Android config objects are shared by reference with the builder.
   */
  public static class MessagePushConfigBuilder {

    private boolean disablePushTitle;

    private String pushTitle;

    private String pushContent;

    private String pushData;

    private String templateId;

    private boolean forceShowDetailContent;

    private IosPushConfig iOSConfig;

    private AndroidConfig androidConfig;

    public MessagePushConfigBuilder() {}

    public MessagePushConfigBuilder setAndroidConfig(AndroidConfig androidConfig) {
      this.androidConfig = androidConfig;
      return this;
    }

    public MessagePushConfigBuilder setDisablePushTitle(boolean disablePushTitle) {
      this.disablePushTitle = disablePushTitle;
      return this;
    }

    public MessagePushConfigBuilder setForceShowDetailContent(boolean forceShowDetailContent) {
      this.forceShowDetailContent = forceShowDetailContent;
      return this;
    }

    public MessagePushConfigBuilder setIOSConfig(IosPushConfig iOSConfig) {
      this.iOSConfig = iOSConfig;
      return this;
    }

    public MessagePushConfigBuilder setPushContent(String pushContent) {
      this.pushContent = pushContent;
      return this;
    }

    public MessagePushConfigBuilder setPushData(String pushData) {
      this.pushData = pushData;
      return this;
    }

    public MessagePushConfigBuilder setPushTitle(String pushTitle) {
      this.pushTitle = pushTitle;
      return this;
    }

    public MessagePushConfigBuilder setTemplateId(String templateId) {
      this.templateId = templateId;
      return this;
    }

    /**
     * Copies every builder field through the public setters. A field added to both classes must
     * also be added here, or built instances silently keep its default.
     */
    public MessagePushConfig build() {
      MessagePushConfig messagePushConfig = new MessagePushConfig();
      messagePushConfig.setPushTitle(pushTitle);
      messagePushConfig.setPushContent(pushContent);
      messagePushConfig.setPushData(pushData);
      messagePushConfig.setForceShowDetailContent(forceShowDetailContent);
      messagePushConfig.setIOSConfig(iOSConfig);
      messagePushConfig.setAndroidConfig(androidConfig);
      messagePushConfig.setDisablePushTitle(disablePushTitle);
      messagePushConfig.setTemplateId(templateId);
      return messagePushConfig;
    }
  }
}
