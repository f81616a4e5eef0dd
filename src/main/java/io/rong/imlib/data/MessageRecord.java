package io.rong.imlib.data;

/** One stored message of a batch: its UId, type name, send time and encoded content. */
public class MessageRecord {

    private final String messageUId;
    private final String objectName;
    private final long sentTime;
    private final byte[] content;

    public MessageRecord(String messageUId, String objectName, long sentTime, byte[] content) {
        this.messageUId = messageUId;
        this.objectName = objectName;
        this.sentTime = sentTime;
        this.content = content;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getSentTime() {
        return sentTime;
    }

    public byte[] getContent() {
        return content;
    }
}
