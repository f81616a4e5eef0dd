/*
 * Callback that delivers a text detail for one conversation, identified by its type and id.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public interface DetailCallback {
    void onDetail(Conversation.ConversationType conversationType, String id, String detail);
}
