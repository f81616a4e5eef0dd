/*
 * Callbacks for a message being saved, sent, or failing with an error code.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

public interface MessageSendListener {
    void onSent(Message2 message);

    void onSaved(Message2 message);

    void onError(Message2 message, ErrorCode errorCode);
}
