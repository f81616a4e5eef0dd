/*
 * Represents one conversation with its latest message summary, unread and mention counters, draft
 * and notification settings, and moves it across process boundaries as a Parcelable. The nested
 * enums map integer codes to constants, and their fromValue lookups fall back to a default instead
 * of failing. writeToParcel and the Parcel constructor share a fixed field order. The last message
 * is stored after its concrete class name so the reader can load that class before unparceling it.
 * A null notification level, direction or sent status is encoded as a marker integer.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.Logger;
import io.rong.common.ParcelUtils;

/**
 * 会话实体类。
 */
public class Conversation implements Parcelable {
    private static final String TAG = Conversation.class.getSimpleName();

    /**
     * 会话类型
     */
    public enum ConversationType {
        /**
         * 无。
         */
        NONE(0,"none"),
        /**
         * 单聊。
         */
        PRIVATE(1,"private"),
        /**
         * 讨论组。
         */
        DISCUSSION(2,"discussion"),
        /**
         * 群组。
         */
        GROUP(3,"group"),
        /**
         * 聊天室。
         */
        CHATROOM(4,"chatroom"),
        /**
         * 客服。
         */
        CUSTOMER_SERVICE(5,"customer_service"),
        /**
         * 系统。
         */
        SYSTEM(6,"system"),
        /**
         * 应用公众服务。
         */
        APP_PUBLIC_SERVICE(7,"app_public_service"),
        /**
         * 公众服务。
         */
        PUBLIC_SERVICE(8,"public_service"),
        /**
         * Push 会话类型。
         */
        PUSH_SERVICE(9, "push_service"),
        /**
         * 端到端加密
         */
        ENCRYPTED(11,"encrypted"),
        /**
         * RTC 聊天室。
         */
        RTC_ROOM(12,"rtc_room");

        /**
         * Integer code written to the Parcel and matched by fromValue; the codes run 0 to 9, then
         * 11 and 12.
         */
        private int value;
        /**
         * Lower-case text form returned by getName; fromValue matches on value only.
         */
        private String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Linear search over all constants. A code with no match, such as 10 or -1, returns
         * PRIVATE, not NONE.
         */
        public static ConversationType fromValue(int value) {
            for (ConversationType type : ConversationType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return PRIVATE;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 公众服务会话的子类型。
     */
    public enum PublicServiceType {
        /**
         * 应用公众服务。
         */
        APP_PUBLIC_SERVICE(7,"app_public_service"),
        /**
         * 公众服务。
         */
        PUBLIC_SERVICE(8,"public_service");

        /**
         * Reuses the codes 7 and 8 of the matching ConversationType constants.
         */
        private int value;
        private String name;

        PublicServiceType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    public enum NotificationLevel {
        DO_NOT_DISTURB(0), //免打扰
        NOTIFY(1);  //提醒

        private int value;

        NotificationLevel(int value) {
            this.value = value;
        }

        /**
         * Unknown codes fall back to NOTIFY. The Parcel constructor never passes -1 here because
         * it treats -1 as "not set".
         */
        public static NotificationLevel fromValue(int value) {
            for (NotificationLevel type : values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return NOTIFY;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 是否@成员.
     */
    private boolean mentioned;
    /**
     * 消息 id.
     */
    private String lastMessageId;
    /**
     * 消息发送时间，Unix 时间戳。
     */
    private long lastTime;

    /**
     * Kept separately from lastTime; writeToParcel writes it straight from the field, and the
     * reader restores it through setSortTime.
     */
    private long sortTime;
    /**
     * 消息内容。
     */
    private MessageContent lastMessage;
    /**
     * 会话类型。
     */
    private ConversationType conversationType;
    /**
     * 发送方 id。
     */
    private String senderId;
    /**
     * 消息方向。
     */
    private Message.MessageDirection direction;
    /**
     * @信息内容。
     */
    private String mentionedContent;
    /**
     * 会话 id。
     */
    private String targetId;
    /**
     * channelId
     */
    private String channelId;
    /**
     * 未读消息数。
     */
    private int unreadCount;
    /**
     * 会话名称。
     */
    private String conversationName;
    /**
     * 消息发送状态。
     */
    private Message.SentStatus sentStatus;
    /**
     * 会话草稿信息。
     */
    private String draft;
    /**
     * 消息的扩展信息。
     */
    private String extra;

    /**
     * Stays 0 unless set; the Parcel constructor applies only values greater than zero.
     */
    private int priority;

    /**
     * Null means no level was set; it is parceled as -1 and restored as null.
     */
    private NotificationLevel notificationLevel;

    /**
     * Parceled as its own int, independent of the mentioned flag.
     */
    private int mentionCount;

    /**
     * 会话实体类的构造方法。
     */
    public Conversation() {
    }

    /**
     * <p>会话对象的构造方法。</p>
     *
     * @param source 一个来自 Parcel 对象的会话实体。
     */
    public Conversation(Parcel source) {
        // The class name comes first so the concrete MessageContent subclass is known before the
        // message body, further down the Parcel, is read.
        String lastMessageClassName = ParcelUtils.readString(source);
        // An unknown type code becomes PRIVATE through fromValue.
        setConversationType(ConversationType.fromValue(ParcelUtils.readInt(source)));
        setTargetId(ParcelUtils.readString(source));
        setChannelId(ParcelUtils.readString(source));
        setExtra(ParcelUtils.readString(source));
        setUnreadCount(ParcelUtils.readInt(source));
        // The flag travels as an int: 1 means true, and any other value means false.
        setMentioned(ParcelUtils.readInt(source).intValue() == 1);
        setMentionCount(ParcelUtils.readInt(source));
        // A null direction was written as 0, so it comes back as a MessageDirection built from 0,
        // not as null.
        setDirection(new Message.MessageDirection(ParcelUtils.readInt(source)));
        setSentStatus(Message.SentStatus.fromValue(ParcelUtils.readInt(source)));
        setSortTime(ParcelUtils.readLong(source));
        setLastTime(ParcelUtils.readLong(source));
        setDraft(ParcelUtils.readString(source));
        setSenderId(ParcelUtils.readString(source));
        setMentionedContent(ParcelUtils.readString(source));
        // If the named class cannot be loaded or cast, the error is logged and lastMessage stays
        // null.
        if (!TextUtils.isEmpty(lastMessageClassName)) {
            try {
                Class<? extends MessageContent> messageClass = (Class<? extends MessageContent>) Class.forName(lastMessageClassName);
                // The loaded class is passed so the matching subclass is restored.
                setLastMessage(ParcelUtils.readParcelable(source, messageClass));
            } catch (Exception e) {
                Logger.error(TAG, "Conversation setLastMessage Fail : ", e);
            }
        } else {
            // A null or empty name, which the writer emits when lastMessage is null, reads the
            // body with the base MessageContent type.
            setLastMessage(ParcelUtils.readParcelable(source, MessageContent.class));
        }
        setLastMessageId(ParcelUtils.readString(source));
        setConversationName(ParcelUtils.readString(source));
        // -1 is the writer's marker for a missing level, so the field is left null; any other
        // value goes through fromValue.
        int level = ParcelUtils.readInt(source);
        if (level != -1) {
            setNotificationLevel(NotificationLevel.fromValue(level));
        }
        // Only a positive priority is applied; 0 or a negative value keeps the default 0.
        int pri = ParcelUtils.readInt(source);
        if (pri > 0) {
            setPriority(pri);
        }
    }

    /**
     * 设置该会话的草稿信息。
     *
     * @param draft 会话中的草稿信息。
     */
    public void setDraft(String draft) {
        this.draft = draft;
    }

    /**
     * 设置该会话的会话名称。
     *
     * @param conversationName 会话名称。
     */
    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    /**
     * 设置消息的方向。
     *
     * @param direction {@link Message.MessageDirection}。
     */
    public void setDirection(Message.MessageDirection direction) {
        this.direction = direction;
    }

    /**
     * 设置消息的排序时间。
     *
     * @param sortTime 排序时间，Unix 时间戳。
     */
    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    /**
     * 设置消息发送方 ID。
     *
     * @param senderId 消息发送方 ID。
     */
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * 设置消息中@信息。
     *
     * @param mentionedContent 消息中@信息的内容。
     */
    public void setMentionedContent(String mentionedContent) {
        this.mentionedContent = mentionedContent;
    }

    /**
     * 设置消息的发送状态。
     *
     * @param sentStatus 发送状态 {@link Message.SentStatus}。
     */
    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    /**
     * 设置消息发送时间，Unix 时间戳。
     *
     * @param lastTime 消息发送时间，Unix 时间戳。
     */
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * 设置会话 id。
     *
     * @param targetId 会话 id。
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 设置消息是否@成员标志。
     *
     * @param mentioned 消息是否@成员。
     */
    public void setMentioned(boolean mentioned) {
        this.mentioned = mentioned;
    }

    /**
     * 设置该会话的未读消息数。
     *
     * @param unreadCount 未读消息数目。
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * 设置消息通道 ID。
     *
     * @param channelId 消息通道 ID。
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 设置消息附加信息。
     *
     * @param extra 消息的附加信息。
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 设置会话类型。
     *
     * @param conversationType 会话类型。
     */
    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    /**
     * 设置消息的 ID。
     *
     * @param lastMessageId 会话中消息的 ID。
     */
    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /**
     * 设置消息实体类。
     *
     * @param lastMessage 消息的实体类。
     */
    public void setLastMessage(MessageContent lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * 设置未读的@消息数量。
     *
     * @param mentionCount 未读的@消息数量。
     */
    public void setMentionCount(int mentionCount) {
        this.mentionCount = mentionCount;
    }

    /**
     * 设置会话优先级。
     *
     * @param priority 会话优先级。
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * 设置免打扰等级。
     *
     * @param notificationLevel 免打扰等级。
     */
    public void setNotificationLevel(NotificationLevel notificationLevel) {
        this.notificationLevel = notificationLevel;
    }

    /**
     * 获取消息通道 ID。
     *
     * @return 消息通道 ID。
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 获取消息扩展信息。
     *
     * @return 会话的扩展信息。
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 获取会话类型 {@link ConversationType}。
     *
     * @return 会话类型 {@link ConversationType}。
     */
    public ConversationType getConversationType() {
        return this.conversationType;
    }

    /**
     * 获取消息的 ID。
     *
     * @return 会话中最后一条消息的 ID。
     */
    public String getLastMessageId() {
        return lastMessageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * 获取会话中的最后一条消息的内容。
     *
     * @return 会话中的最后一条消息的内容。 {@link MessageContent}。
     */
    public MessageContent getLastMessage() {
        return lastMessage;
    }

    /**
     * 获取会话中@自己的消息的数目。
     *
     * @return 未读的@消息数量。
     */
    public int getMentionCount() {
        return mentionCount;
    }

    /**
     * 获取会话优先级。
     *
     * @return 会话优先级。
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 获取会话免打扰等级 {@link NotificationLevel}。
     *
     * @return 会话免打扰等级
     */
    public NotificationLevel getNotificationLevel() {
        return notificationLevel;
    }

    /**
     * 获取该会话的草稿信息。
     *
     * @return 会话中的草稿信息。
     */
    public String getDraft() {
        return draft;
    }

    /**
     * 获取该会话的名称。
     *
     * @return 会话名称。
     */
    public String getConversationName() {
        return conversationName;
    }

    /**
     * 获取消息的方向。
     *
     * @return 消息的方向 {@link Message.MessageDirection}。
     */
    public Message.MessageDirection getDirection() {
        return direction;
    }

    /**
     * 获取消息发送方的 ID。
     *
     * @return 消息发送方 ID。
     */
    public String getSenderId() {
        return senderId;
    }

    /**
     * 获取消息中@信息的信息内容。
     *
     * @return 消息中@信息的信息内容。
     */
    public String getMentionedContent() {
        return mentionedContent;
    }

    /**
     * 获取消息的发送状态。
     *
     * @return  消息的发送状态 {@link Message.SentStatus}。
     */
    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    /**
     * 获取消息发送时间，Unix 时间戳。
     *
     * @return 消息发送时间，Unix 时间戳。
     */
    public long getLastTime() {
        return lastTime;
    }

    /**
     * 获取会话 ID。
     *
     * @return 会话 ID。
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * 获取当前会话的未读消息数。
     *
     * @return 未读消息数目。
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * 获取消息是否@成员标志。
     *
     * @return 消息是否@成员标志。true-消息在会话中有人@了您，false-消息在会话中没有人@您。
     */
    public boolean getMentioned() {
        return this.mentioned;
    }

    /**
     * 存储到 Parcel 对象中。
     *
     * @param dest  目标 Parcel 对象。
     * @param flags 写入标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the exact order the Parcel constructor reads them, so adding or
        // moving a field must be done on both sides. The class name goes first and is null when
        // there is no last message.
        ParcelUtils.writeString(dest, getLastMessage() == null ? null : getLastMessage().getClass().getName());
        // conversationType must be set before parceling, because its value is read here without a
        // null check.
        ParcelUtils.writeInt(dest, getConversationType().getValue());
        ParcelUtils.writeString(dest, getTargetId());
        ParcelUtils.writeString(dest, getChannelId());
        ParcelUtils.writeString(dest, getExtra());
        ParcelUtils.writeInt(dest, getUnreadCount());
        ParcelUtils.writeInt(dest, getMentioned() ? 1 : 0);
        ParcelUtils.writeInt(dest, getMentionCount());
        // A null direction and a null sent status are both written as 0.
        ParcelUtils.writeInt(dest, getDirection() == null ? 0 : getDirection().getValue());
        ParcelUtils.writeInt(dest, getSentStatus() != null ? getSentStatus().getValue() : 0);
        // Written from the field directly; the reader restores it through setSortTime.
        ParcelUtils.writeLong(dest, sortTime);
        ParcelUtils.writeLong(dest, getLastTime());
        ParcelUtils.writeString(dest, getDraft());
        ParcelUtils.writeString(dest, getSenderId());
        ParcelUtils.writeString(dest, mentionedContent);
        // The message body follows mentionedContent, which is where the reader loads it using the
        // class name read first.
        ParcelUtils.writeParcelable(dest, getLastMessage());
        ParcelUtils.writeString(dest, getLastMessageId());
        ParcelUtils.writeString(dest, getConversationName());
        // -1 encodes a null level so the reader can restore null.
        ParcelUtils.writeInt(dest, getNotificationLevel() == null ? -1 : getNotificationLevel().getValue());
        ParcelUtils.writeInt(dest, getPriority());

    }

    /**
     * 会话实体类的构造器。
     */
    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        /**
         * 从 Parcel 对象中还原会话的实体类。
         *
         * @param source 来自 Parcel 对象的会话实体类。
         * @return 会话实体类。
         */
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        /**
         * 创建并返回会话的实体类数组。
         *
         * @param size 数组的大小。
         * @return 会话的实体类数组。
         */
        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
