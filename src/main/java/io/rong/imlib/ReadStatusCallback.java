/*
 * Listener for read-state events: a user's read update in a channel, a map from string keys to
 * long values, and a message receipt.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message2;

import java.util.HashMap;

public interface ReadStatusCallback {
  void onReadUpdate(Conversation.ConversationType conversationType, String channelId,String userId);
  void onReadStatus(Conversation.ConversationType conversationType, String channelId,String userId, HashMap<String, Long> statusModelMap);
  void onMessageReceipt(Message2 message2);
}
