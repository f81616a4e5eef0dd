/*
 * Callback that receives a conversation type together with a string content.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public interface StringResultListener {
    void onResult(Conversation.ConversationType type, String content);

}
