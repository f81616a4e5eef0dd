/*
 * Callback invoked with each message handed to it on receipt.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

public interface MessageReceiveListener {
    void onMessageReceived(Message2 message);
}
