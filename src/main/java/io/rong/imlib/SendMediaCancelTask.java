/*
 * Reports onAttached for the message to the holder's listener on the handler thread. The holder
 * stays set, so later progress and the final result still reach the same listener.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMediaCancelTask implements Runnable {
    final SendMediaCallback callback;
    final Message2 message;

    SendMediaCancelTask(SendMediaCallback callback, Message2 message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        SendMediaListener listener = (SendMediaListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onAttached(message);
        }
    }
}
