/*
 * Handles a failed send on the handler thread. It records a statistics event under the
 * "messageId|errorCode" format with the message id and raw code, then reports the converted
 * ErrorCode to the holder's listener and clears the holder.
 */
package io.rong.imlib;

import io.rong.common.stats.StatisticsReporter;
import io.rong.imlib.model.Message2;

class SendMessageErrorTask implements Runnable {
    final SendMessageCallback callback;
    final Message2 message;
    final int code;

    SendMessageErrorTask(SendMessageCallback callback, Message2 message, int code) {
        this.callback = callback;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // The statistic is recorded even when the holder was already cleared and no listener is
        // told.
        StatisticsReporter.record(3, 1, StatisticsReporter.StatisticsEvent.L_SEND_MESSAGES_S.getValue(), "messageId|errorCode", message.getMessageId(), code);
        MessageListener listener = (MessageListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onFailure(message, ErrorCode.fromCode(code));
            callback.task.holder.callback = null;
        }
    }
}
