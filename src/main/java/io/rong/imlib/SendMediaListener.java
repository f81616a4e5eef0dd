/*
 * Receives the events of one media-message send, each with the message it concerns; errors arrive
 * as an ErrorCode.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

/** Events of one media-message send. */
public interface SendMediaListener {
    void onAttached(Message2 message);

    void onProgress(Message2 message, int progress);

    void onSuccess(Message2 message);

    void onError(Message2 message, ErrorCode errorCode);

    void onCanceled(Message2 message);
}
