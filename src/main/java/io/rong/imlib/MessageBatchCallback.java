/*
 * Callback that hands over a collection of message records for one conversation, together with its
 * type, its id and an extra string.
 */
package io.rong.imlib;

import io.rong.imlib.data.MessageRecord;
import io.rong.imlib.model.Conversation;

import java.util.Collection;

public interface MessageBatchCallback {
    void onMessages(Conversation.ConversationType conversationType, String id, String extra, Collection<MessageRecord> records);
}
