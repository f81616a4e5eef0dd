/*
 * Reports onCanceled for the message to the holder's listener on the handler thread, then clears
 * the holder. This makes cancellation terminal: no further holder-based callbacks for this send
 * are delivered.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMediaCompleteTask implements Runnable {
    final SendMediaCallback callback;
    final Message2 message;

    SendMediaCompleteTask(SendMediaCallback callback, Message2 message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        SendMediaListener listener = (SendMediaListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onCanceled(message);
            callback.task.holder.callback = null;
        }
    }
}
