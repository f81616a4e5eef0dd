/*
 * Extends send callbacks with progress updates and a delivered notification.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

public interface MessageDeliveryListener extends MessageSendListener {
    void onProgress(Message2 message, int progress);

    void onDelivered(Message2 message);
}
