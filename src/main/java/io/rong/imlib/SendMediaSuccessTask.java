/*
 * Reports a successful send, with the message returned by the service, to the holder's listener on
 * the handler thread. It then clears the holder, so later error or cancel events for the same send
 * are dropped.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMediaSuccessTask implements Runnable {
    final SendMediaCallback callback;
    final Message2 message;

    SendMediaSuccessTask(SendMediaCallback callback, Message2 message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        SendMediaListener listener = (SendMediaListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onSuccess(message);
            callback.task.holder.callback = null;
        }
    }
}
