package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * Push 消息属性结构体。
 */
public final class PushPayload implements Parcelable {
    /**
     * device has no setter; only the Parcel constructor assigns it.
     */
    private DeviceInfo device;
    private SenderInfo sender;
    private PushOptions options;
    /**
     * 一条 Push 的唯一标识。
     */
    private String pushId;
    /**
     * Push 展示内容。
     */
    private String content;
    /**
     * 附加信息。
     */
    private PushDetail detail;

    /**
     * This is the only constructor, so instances come from a Parcel. The read order is detail,
     * sender, options, device, pushId, content. That differs from the field order and must match
     * writeToParcel.
     */
    public PushPayload(Parcel source) {
        setDetail(ParcelUtils.readParcelable(source, PushDetail.class));
        setSender(ParcelUtils.readParcelable(source, SenderInfo.class));
        setOptions(ParcelUtils.readParcelable(source, PushOptions.class));
        // Assigned directly because there is no setDevice.
        device = ParcelUtils.readParcelable(source, DeviceInfo.class);
        setPushId(ParcelUtils.readString(source));
        setContent(ParcelUtils.readString(source));
    }

    /**
     * 获取推送消息发送方的信息。
     *
     * @return sender 发送方信息 {@link SenderInfo}
     */
    public SenderInfo getSender() {
        return sender;
    }

    /**
     * 获取推送消息的唯一标识。
     *
     * @return pushId 消息的唯一标识。
     */
    public String getPushId() {
        return pushId;
    }

    /**
     * 获取设备的相关信息。
     *
     * @return device 设备的相关信息 {@link DeviceInfo}
     */
    public DeviceInfo getDevice() {
        return device;
    }

    /**
     * 获取推送消息的属性配置。
     *
     * @return options 推送消息的属性配置 {@link PushOptions}
     */
    public PushOptions getOptions() {
        return options;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取推送消息的内容。
     *
     * @return content 推送消息的内容。
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取推送消息的拓展信息。
     *
     * @return detail 推送消息的拓展信息 {@link PushDetail}
     */
    public PushDetail getDetail() {
        return detail;
    }

    /**
     * 为推送消息设置发送方的信息。
     *
     * @param sender 推送消息发送方的信息 {@link SenderInfo}。
     */
    public void setSender(SenderInfo sender) {
        this.sender = sender;
    }

    /**
     * 为推送消息设置唯一标识。
     *
     * @param pushId 推送消息的唯一标识。
     */
    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * 为推送消息设置推送消息的属性。
     *
     * @param options 推送消息属性配置 {@link PushOptions}
     */
    public void setOptions(PushOptions options) {
        this.options = options;
    }

    /**
     * 为推送消息设置推送消息的内容。
     *
     * @param content 推送消息的内容。
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 为推送消息设置拓展信息。
     *
     * @param detail 推送消息拓展信息 {@link PushDetail}
     */
    public void setDetail(PushDetail detail) {
        this.detail = detail;
    }

    /**
     * This layout is shared with the Parcel constructor; reordering either side misreads every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, detail);
        ParcelUtils.writeParcelable(dest, sender);
        ParcelUtils.writeParcelable(dest, options);
        ParcelUtils.writeParcelable(dest, device);
        ParcelUtils.writeString(dest, pushId);
        ParcelUtils.writeString(dest, content);
    }

    /**
     * 发送方信息的结构体。
     */
    public static class SenderInfo implements Parcelable {
        /**
         * 发送方用户 Id。
         */
        String userId;
        /**
         * 发送方用户名称。
         */
        String userName;
        /**
         * 发送方用户头像 URL。
         */
        String portraitUrl;

        /**
         * The fields are package-private, so code in io.rong.imlib.model can also set them without
         * the setters.
         */
        public SenderInfo() {
        }

        /**
         * Reads userId, userName and portraitUrl in the order writeToParcel writes them.
         */
        public SenderInfo(Parcel source) {
            setUserId(ParcelUtils.readString(source));
            setUserName(ParcelUtils.readString(source));
            setPortraitUrl(ParcelUtils.readString(source));
        }

        /**
         * 获取发送方用户 Id。
         *
         * @return userId 发送方用户 ID。
         */
        public String getUserId() {
            return userId;
        }

        /**
         * 获取发送方用户头像 URL。
         *
         * @return portraitUrl 发送方用户头像 URL。
         */
        public String getPortraitUrl() {
            return portraitUrl;
        }

        /**
         * 获取发送方用户名称。
         *
         * @return userName 发送方用户名称
         */
        public String getUserName() {
            return userName;
        }

        /**
         * 为发送方用户信息设置用户 Id
         *
         * @param userId 发送方 Id
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 为发送方用户信息设置用户头像 URL。
         *
         * @param portraitUrl 发送方用户头像 URL。
         */
        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        /**
         * 为发送方用户信息设置用户名称。
         *
         * @param userName 发送方用户名称。
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Must match the order in the SenderInfo Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeString(dest, userId);
            ParcelUtils.writeString(dest, userName);
            ParcelUtils.writeString(dest, portraitUrl);
        }

        public static final Parcelable.Creator<SenderInfo> CREATOR = new Parcelable.Creator<SenderInfo>() {
            @Override
            public SenderInfo createFromParcel(Parcel source) {
                return new SenderInfo(source);
            }

            @Override
            public SenderInfo[] newArray(int size) {
                return new SenderInfo[size];
            }
        };
    }

    /**
     * 设备信息的结构体。
     */
    public static class DeviceInfo implements Parcelable {
        /**
         * 设备品牌。
         */
        String brand;
        /**
         * 设备型号。
         */
        String model;
        /**
         * 设备 ID。
         */
        String deviceId;
        /**
         * 操作系统
         */
        String os = "Android";
        /**
         * 设备的制造商
         */
        String manufacturer;
        /**
         * SDK 版本号。
         */
        String sdkVersion;

        /**
         * os starts as "Android" for objects built with this constructor.
         */
        public DeviceInfo() {
        }

        /**
         * The parcel value always replaces the "Android" default for os. Reads follow the
         * writeToParcel order.
         */
        public DeviceInfo(Parcel source) {
            setBrand(ParcelUtils.readString(source));
            setModel(ParcelUtils.readString(source));
            setDeviceId(ParcelUtils.readString(source));
            setOs(ParcelUtils.readString(source));
            setManufacturer(ParcelUtils.readString(source));
            setSdkVersion(ParcelUtils.readString(source));
        }

        /**
         * 获取设备型号
         *
         * @return model 设备型号
         */
        public String getModel() {
            return model;
        }

        /**
         * 获取设备制造商。
         *
         * @return manufacturer 设备制造商。
         */
        public String getManufacturer() {
            return manufacturer;
        }

        /**
         * 获取 SDK 版本。
         *
         * @return sdkVersion SDK 版本
         */
        public String getSdkVersion() {
            return sdkVersion;
        }

        /**
         * 获取设备品牌。
         *
         * @return brand 设备品牌。
         */
        public String getBrand() {
            return brand;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 获取操作系统。
         *
         * @return os 操作系统
         */
        public String getOs() {
            return os;
        }

        /**
         * 获取设备 ID。
         *
         * @return deviceId 设备 ID。
         */
        public String getDeviceId() {
            return deviceId;
        }

        /**
         * 为设备信息设置设备型号。
         *
         * @param model 设备型号。
         */
        public void setModel(String model) {
            this.model = model;
        }

        /**
         * 为设备信息设置的制造商。
         *
         * @param manufacturer 设备制造商。
         */
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        /**
         * 为设备信息设置 SDK 版本。
         *
         * @param sdkVersion SDK 版本号。
         */
        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        /**
         * 为设备信息设置品牌。
         *
         * @param brand 设备品牌。
         */
        public void setBrand(String brand) {
            this.brand = brand;
        }

        /**
         * 为设备信息设置操作系统。
         *
         * @param os 操作系统名称。
         */
        public void setOs(String os) {
            this.os = os;
        }

        /**
         * 为设备信息设置设备 ID。
         *
         * @param deviceId 设备 ID。
         */
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * The order is brand, model, deviceId, os, manufacturer, sdkVersion; keep the Parcel
         * constructor in step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeString(dest, brand);
            ParcelUtils.writeString(dest, model);
            ParcelUtils.writeString(dest, deviceId);
            ParcelUtils.writeString(dest, os);
            ParcelUtils.writeString(dest, manufacturer);
            ParcelUtils.writeString(dest, sdkVersion);
        }

        public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel source) {
                return new DeviceInfo(source);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }

    /**
     * Push 推送消息属性的结构体。
     */
    public static class PushOptions implements Parcelable {
        /**
         * 通知标题。
         */
        String title;
        /**
         * 通知内容。
         */
        String body;
        /**
         * 通知提示音。
         */
        String sound;
        /**
         * 角标。
         */
        String badge;
        /**
         * 点击行为。
         */
        String clickAction;
        /**
         * 消息存活时间。
         */
        String ttl;

        /**
         * Every option is held as a string, including badge and ttl. Nothing in this class parses
         * them as numbers.
         */
        public PushOptions() {
        }

        /**
         * Reads title, body, sound, badge, clickAction and ttl in the order writeToParcel writes
         * them.
         */
        public PushOptions(Parcel source) {
            setTitle(ParcelUtils.readString(source));
            setBody(ParcelUtils.readString(source));
            setSound(ParcelUtils.readString(source));
            setBadge(ParcelUtils.readString(source));
            setClickAction(ParcelUtils.readString(source));
            setTtl(ParcelUtils.readString(source));
        }

        /**
         * 获取通知的提示音设置。
         *
         * @return sound 通知的提示音设置。
         */
        public String getSound() {
            return sound;
        }

        /**
         * 获取通知上显示的内容。
         *
         * @return body 通知上显示的内容。
         */
        public String getBody() {
            return body;
        }

        /**
         * 获取通知的角标。
         *
         * @return badge 通知的角标。
         */
        public String getBadge() {
            return badge;
        }

        /**
         * 获取通知上显示的标题。
         *
         * @return title	通知上显示的标题。
         */
        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 获取点击行为。
         *
         * @return clickAction	点击行为。
         */
        public String getClickAction() {
            return clickAction;
        }

        /**
         * 获取消息存活时间设定。
         *
         * @return ttl	消息存活时间设定。
         */
        public String getTtl() {
            return ttl;
        }

        /**
         * 设置 Push 通知下 sound 字段的值。
         *
         * @param sound	Push 通知 sound 字段的值。
         */
        public void setSound(String sound) {
            this.sound = sound;
        }

        /**
         * 为 Push 消息属性设置消息的内容。
         *
         * @param body	Push 消息的内容。
         */
        public void setBody(String body) {
            this.body = body;
        }

        /**
         * 为 Push 消息属性设置角标。
         *
         * @param badge	Push 消息属性角标。
         */
        public void setBadge(String badge) {
            this.badge = badge;
        }

        /**
         * 为 Push 消息属性设置标题。
         *
         * @param title	Push 消息属性标题。
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 为 Push 消息属性设置 action。
         *
         * @param clickAction	Push 消息属性点击行为。
         */
        public void setClickAction(String clickAction) {
            this.clickAction = clickAction;
        }

        /**
         * 为 Push 消息属性设置存活时间。
         *
         * @param ttl	Push 消息属性存活时间。
         */
        public void setTtl(String ttl) {
            this.ttl = ttl;
        }

        /**
         * Must match the order in the PushOptions Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeString(dest, title);
            ParcelUtils.writeString(dest, body);
            ParcelUtils.writeString(dest, sound);
            ParcelUtils.writeString(dest, badge);
            ParcelUtils.writeString(dest, clickAction);
            ParcelUtils.writeString(dest, ttl);
        }

        public static final Parcelable.Creator<PushOptions> CREATOR = new Parcelable.Creator<PushOptions>() {
            @Override
            public PushOptions createFromParcel(Parcel source) {
                return new PushOptions(source);
            }

            @Override
            public PushOptions[] newArray(int size) {
                return new PushOptions[size];
            }
        };
    }

    /**
     * 推送消息附加信息。
     */
    public static class PushDetail implements Parcelable {
        /**
         * type is stored as text, and nothing in this class converts it to a ConversationType.
         */
        String type;
        String targetId;
        String objectName;
        String contentType;
        String pushContent;
        String extra;
        String pushData;

        public PushDetail() {
        }

        /**
         * Reads seven strings in the order type, targetId, objectName, contentType, pushContent,
         * extra, pushData, matching writeToParcel.
         */
        public PushDetail(Parcel source) {
            setType(ParcelUtils.readString(source));
            setTargetId(ParcelUtils.readString(source));
            setObjectName(ParcelUtils.readString(source));
            setContentType(ParcelUtils.readString(source));
            setPushContent(ParcelUtils.readString(source));
            setExtra(ParcelUtils.readString(source));
            setPushData(ParcelUtils.readString(source));
        }

        /**
         * 获取推送消息内容类型。
         *
         * @return contentType 推送消息内容类型。
         */
        public String getContentType() {
            return contentType;
        }

        /**
         * 获取消息类型标识。
         *
         * @return objectName 消息类型标识。
         */
        public String getObjectName() {
            return objectName;
        }

        /**
         * 获取推送数据。
         *
         * @return pushData 推送数据。
         */
        public String getPushData() {
            return pushData;
        }

        /**
         * 获取消息内容的摘要。
         *
         * @return pushContent 消息内容的摘要。
         */
        public String getPushContent() {
            return pushContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 获取消息的附加内容。
         *
         * @return extra 消息的附加内容。
         */
        public String getExtra() {
            return extra;
        }

        /**
         * 获取消息的会话的类型。
         *
         * @return type 消息的会话的类型。 {@link Conversation.ConversationType}。
         */
        public String getType() {
            return type;
        }

        /**
         * 获取消息目标 Id。
         *
         * @return targetId 消息目标 Id。
         */
        public String getTargetId() {
            return targetId;
        }

        /**
         * 为 Push 消息的详情设置消息内容类型。
         *
         * @param contentType 消息内容类型
         */
        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        /**
         * 为 Push 消息的详情设置消息类型。
         *
         * @param objectName	消息类型。
         */
        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        /**
         * 为 Push 消息详情设置推送数据。
         *
         * @param pushData	Push 消息详情的推送数据。
         */
        public void setPushData(String pushData) {
            this.pushData = pushData;
        }

        /**
         * 为 Push 消息的详情设置消息内容。
         *
         * @param pushContent	Push 消息的内容。
         */
        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        /**
         * 为 Push 消息的详情设置附加信息。
         *
         * @param extra	Push 消息详情的附加信息。
         */
        public void setExtra(String extra) {
            this.extra = extra;
        }

        /**
         * 为 Push 消息的详情设置会话类型。
         *
         * @param type	Push 消息详情的会话类型。{@link Conversation.ConversationType}。
         */
        public void setType(String type) {
            this.type = type;
        }

        /**
         * 为 Push 消息的详情设置目标 Id 。
         *
         * @param targetId	Push 消息详情的目标 Id。
         */
        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        /**
         * Must match the order in the PushDetail Parcel constructor; adding a field means adding
         * it at the same position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeString(dest, type);
            ParcelUtils.writeString(dest, targetId);
            ParcelUtils.writeString(dest, objectName);
            ParcelUtils.writeString(dest, contentType);
            ParcelUtils.writeString(dest, pushContent);
            ParcelUtils.writeString(dest, extra);
            ParcelUtils.writeString(dest, pushData);
        }

        public static final Parcelable.Creator<PushDetail> CREATOR = new Parcelable.Creator<PushDetail>() {
            @Override
            public PushDetail createFromParcel(Parcel source) {
                return new PushDetail(source);
            }

            @Override
            public PushDetail[] newArray(int size) {
                return new PushDetail[size];
            }
        };
    }

    /**
     * Since PushPayload has no no-argument constructor, this creator is how instances are obtained
     * from a parcel.
     */
    public static final Parcelable.Creator<PushPayload> CREATOR = new Parcelable.Creator<PushPayload>() {

        @Override
        public PushPayload createFromParcel(Parcel source) {
            return new PushPayload(source);
        }

        @Override
        public PushPayload[] newArray(int size) {
            return new PushPayload[size];
        }
    };

}
