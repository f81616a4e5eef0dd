/*
 * Reports onSuccess, with the message returned by the service, to the holder's MessageListener on
 * the handler thread. It then clears the holder, so any later failure for the same send is
 * dropped.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMessageSuccessTask implements Runnable {
    final SendMessageCallback callback;
    final Message2 message;

    SendMessageSuccessTask(SendMessageCallback callback, Message2 message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        MessageListener listener = (MessageListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onSuccess(message);
            callback.task.holder.callback = null;
        }
    }
}
