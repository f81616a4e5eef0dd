/*
 * Predicate over a message and its content; returning true accepts the pair.
 */
package io.rong.imlib;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.Message;

public interface MessageFilter {
    boolean accept(Message message, MessageContent messageContent);
}
