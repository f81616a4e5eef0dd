/*
 * Reports success to every listener registered for a message id, then clears and removes that
 * entry. The lookup uses the id of the message passed in from the service callback, not the task's
 * original message, so the two must carry the same id for the listeners to be found.
 */
package io.rong.imlib;

import java.util.List;
import io.rong.imlib.model.Message2;

class DownloadMediaSuccessTask implements Runnable {
    final DownloadMediaCallback callback;
    final Message2 message;

    DownloadMediaSuccessTask(DownloadMediaCallback callback, Message2 message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public synchronized void run() {
        List<DownloadMediaListener> list = null;
        if (callback.task.engine.downloadListeners.containsKey(message.getMessageId())) {
            list = callback.task.engine.downloadListeners.get(message.getMessageId());
            for (DownloadMediaListener listener : list) {
                listener.onSuccess(message);
            }
        }
        if (list != null) {
            list.clear();
            callback.task.engine.downloadListeners.remove(Integer.valueOf(message.getMessageId()));
        }
    }
}
