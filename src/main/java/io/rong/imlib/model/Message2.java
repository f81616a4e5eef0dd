/*
 * Holds one message and carries it across processes as a Parcelable. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, called through CREATOR, reads them back in
 * that order. Null direction and status travel as 0 and come back null, the content travels as its
 * class name followed by the object, and MessageExtra travels behind a 0/1 flag.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/** One message of a conversation: its address, direction, status, times and content. */
public class Message2 implements Parcelable {

    /** Who a message goes to: SEND for messages this client sent, RECEIVE for the others. */
    public static class MessageDirection {
        /**
         * Shared instances; equals compares only the value, so a new MessageDirection(1) still
         * equals SEND.
         */
        public static final MessageDirection SEND = new MessageDirection(1);
        public static final MessageDirection RECEIVE = new MessageDirection(2);

        private final int value;

        public MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A lookup rather than a setter: 1 gives SEND and every other number gives RECEIVE, so 2,
         * 7 or -1 all read as RECEIVE.
         */
        public static MessageDirection setValue(int value) {
            return value == 1 ? SEND : RECEIVE;
        }

        @Override
        public boolean equals(Object o) {
            // Equality by value alone, with hashCode returning that same value, keeps equal
            // directions equal as map keys.
            return o instanceof MessageDirection && ((MessageDirection) o).value == value;
        }

        @Override
        public int hashCode() {
            return value;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the seven constants; a number none of them has, such as 35, falls
         * back to SENT rather than null.
         */
        public static SentStatus fromValue(int value) {
            for (SentStatus s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return SENT;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String channelId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String uId;
    private MessageExtra messageExtra;

    public Message2() {
    }

    /**
     * Fills only target, conversation type and content; id and times stay 0, and direction, status
     * and sender stay null until set.
     */
    public static Message2 obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message2 m = new Message2();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    /**
     * Reads exactly in writeToParcel's order; a field added on one side must be added at the same
     * position on the other, or every later read gets the wrong bytes.
     */
    protected Message2(Parcel in) {
        Integer type = ParcelUtils.readInt(in);
        conversationType = Conversation.ConversationType.fromValue(type);
        targetId = ParcelUtils.readString(in);
        channelId = ParcelUtils.readString(in);
        messageId = ParcelUtils.readInt(in);
        int direction = ParcelUtils.readInt(in);
        // 0 is what writeToParcel writes for a null direction, so a null survives the round trip
        // instead of becoming RECEIVE.
        messageDirection = direction == 0 ? null : MessageDirection.setValue(direction);
        senderUserId = ParcelUtils.readString(in);
        int status = ParcelUtils.readInt(in);
        // Same for status: 0 comes back null, while a nonzero number unknown to fromValue becomes
        // SENT.
        sentStatus = status == 0 ? null : SentStatus.fromValue(status);
        receivedTime = ParcelUtils.readLong(in);
        sentTime = ParcelUtils.readLong(in);
        objectName = ParcelUtils.readString(in);
        // A null class name means no content was written, so nothing further is read for it.
        String contentClass = ParcelUtils.readString(in);
        if (contentClass != null) {
            try {
                // Uses the named class's own loader, so that an app-defined content class can be
                // found.
                content = in.readParcelable(Class.forName(contentClass).getClassLoader());
            } catch (ClassNotFoundException e) {
                // When the reading process lacks the named class, the read is retried with the
                // loader of UnknownMessage's class.
                content = in.readParcelable(UnknownMessage.class.getClassLoader());
            }
        }
        extra = ParcelUtils.readString(in);
        uId = ParcelUtils.readString(in);
        // Flag 1 means readCount, totalCount and the receipt map follow, in that order; 0 means
        // the message had no MessageExtra.
        if (in.readInt() != 0) {
            messageExtra = new MessageExtra();
            messageExtra.setReadCount(in.readInt());
            messageExtra.setTotalCount(in.readInt());
            messageExtra.setReceiptMap(in.readHashMap(Long.class.getClassLoader()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null conversation type, direction or status is written as 0; for direction and status
        // the reader turns 0 back into null.
        ParcelUtils.writeInt(dest, conversationType == null ? 0 : conversationType.getValue());
        ParcelUtils.writeString(dest, targetId);
        ParcelUtils.writeString(dest, channelId);
        ParcelUtils.writeInt(dest, messageId);
        ParcelUtils.writeInt(dest, messageDirection == null ? 0 : messageDirection.getValue());
        ParcelUtils.writeString(dest, senderUserId);
        ParcelUtils.writeInt(dest, sentStatus == null ? 0 : sentStatus.getValue());
        ParcelUtils.writeLong(dest, receivedTime);
        ParcelUtils.writeLong(dest, sentTime);
        ParcelUtils.writeString(dest, objectName);
        // Class name first, so the reader knows which loader to use; the Parcelable itself follows
        // only when there is content.
        ParcelUtils.writeString(dest, content == null ? null : content.getClass().getName());
        if (content != null) {
            dest.writeParcelable(content, 0);
        }
        ParcelUtils.writeString(dest, extra);
        ParcelUtils.writeString(dest, uId);
        dest.writeInt(messageExtra == null ? 0 : 1);
        if (messageExtra != null) {
            dest.writeInt(messageExtra.getReadCount());
            dest.writeInt(messageExtra.getTotalCount());
            dest.writeMap(messageExtra.getReceiptMap());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds through the protected Parcel constructor, always as a Message2.
     */
    public static final Creator<Message2> CREATOR = new Creator<Message2>() {
        @Override
        public Message2 createFromParcel(Parcel source) {
            return new Message2(source);
        }

        @Override
        public Message2[] newArray(int size) {
            return new Message2[size];
        }
    };

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }
    public String getSenderId() { return senderUserId; }
    public void setSenderId(String senderUserId) { this.senderUserId = senderUserId; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getUId() { return uId; }
    public void setUId(String uId) { this.uId = uId; }
    public MessageExtra getMessageExtra() { return messageExtra; }
    public void setMessageExtra(MessageExtra messageExtra) { this.messageExtra = messageExtra; }
}
