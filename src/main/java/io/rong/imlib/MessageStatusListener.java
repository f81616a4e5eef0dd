/*
 * Reports progress, saved, sent and error states of a message, with an ErrorCode on failure.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

public interface MessageStatusListener {
    void onProgress(Message2 message, int progress);

    void onSent(Message2 message);

    void onError(Message2 message, ErrorCode errorCode);

    void onSaved(Message2 message);
}
