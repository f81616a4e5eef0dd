/*
 * Reports onAttached for the message to the holder's MessageListener on the handler thread. The
 * holder is left set, so the send's final success or failure still reaches the same listener.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMessageCancelTask implements Runnable {
    final SendMessageCallback callback;
    final Message2 message;

    SendMessageCancelTask(SendMessageCallback callback, Message2 message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        MessageListener listener = (MessageListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onAttached(message);
        }
    }
}
