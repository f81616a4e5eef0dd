/*
 * A Message2 subclass with short accessor names that forward to the parent's getters and setters.
 * The push config is kept in a field of its own, not in Message2's fields.
 */
package io.rong.imlib.model;

/**
 * A message under the short accessor names the call signalling uses, with the push config sent
 * along with it.
 */
public class l_2 extends Message2 {

    private MessagePushConfig pushConfig;

    /**
     * x fills in only the target id, conversation type and content. Every other field keeps the
     * value Message2's no-argument constructor gives it.
     */
    public static l_2 x(String targetId, Conversation.ConversationType type, MessageContent content) {
        l_2 m = new l_2();
        m.setTargetId(targetId);
        m.setConversationType(type);
        m.setContent(content);
        return m;
    }

    public void J(MessagePushConfig config) {
        pushConfig = config;
    }

    public MessagePushConfig j() {
        return pushConfig;
    }

    /**
     * K stores the object name through the parent's setObjectName.
     */
    public void K(String objectName) {
        setObjectName(objectName);
    }

    public String p() {
        return getSenderId();
    }

    public String s() {
        return getTargetId();
    }

    public Conversation.ConversationType c() {
        return getConversationType();
    }

    public MessageContent b() {
        return getContent();
    }

    public int r() {
        return getMessageId();
    }
}
