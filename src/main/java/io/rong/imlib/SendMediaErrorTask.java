/*
 * Converts the raw code with ErrorCode.fromCode and reports it, with the message passed from the
 * service, to the holder's listener. It then clears the holder, so no later event for this send is
 * delivered.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMediaErrorTask implements Runnable {
    final SendMediaCallback callback;
    final Message2 message;
    final int code;

    SendMediaErrorTask(SendMediaCallback callback, Message2 message, int code) {
        this.callback = callback;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        SendMediaListener listener = (SendMediaListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onError(message, ErrorCode.fromCode(code));
            callback.task.holder.callback = null;
        }
    }
}
