/*
 * Converts the raw code with ErrorCode.fromCode and reports it, with the task's message, to each
 * listener registered under that message's id.
 */
package io.rong.imlib;

import java.util.List;

class DownloadMediaErrorTask implements Runnable {
    final DownloadMediaCallback callback;
    final int code;

    DownloadMediaErrorTask(DownloadMediaCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public synchronized void run() {
        List<DownloadMediaListener> list = null;
        if (callback.task.engine.downloadListeners.containsKey(callback.task.message.getMessageId())) {
            list = callback.task.engine.downloadListeners.get(callback.task.message.getMessageId());
            for (DownloadMediaListener listener : list) {
                listener.onError(callback.task.message, ErrorCode.fromCode(code));
            }
        }
        // Clearing the list and removing the entry make the error the last event those listeners
        // get. When no entry was found, nothing is notified or removed.
        if (list != null) {
            list.clear();
            callback.task.engine.downloadListeners.remove(Integer.valueOf(callback.task.message.getMessageId()));
        }
    }
}
