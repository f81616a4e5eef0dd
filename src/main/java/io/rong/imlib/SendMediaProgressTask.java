/*
 * Forwards upload progress for the message to the holder's listener on the handler thread. The
 * holder is not cleared, so repeated progress events and the final result all reach the same
 * listener. If the holder is already cleared, the event is dropped.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMediaProgressTask implements Runnable {
    final SendMediaCallback callback;
    final Message2 message;
    final int progress;

    SendMediaProgressTask(SendMediaCallback callback, Message2 message, int progress) {
        this.callback = callback;
        this.message = message;
        this.progress = progress;
    }

    @Override
    public void run() {
        SendMediaListener listener = (SendMediaListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onProgress(message, progress);
        }
    }
}
