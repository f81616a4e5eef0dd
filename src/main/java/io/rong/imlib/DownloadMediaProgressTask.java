/*
 * Forwards a progress value for the task's message to every listener registered under its id in
 * downloadListeners. The entry is not removed, so later progress and the final success, error or
 * cancel still reach the same listeners. With no entry, it does nothing.
 */
package io.rong.imlib;

import java.util.List;

class DownloadMediaProgressTask implements Runnable {
    final DownloadMediaCallback callback;
    final int progress;

    DownloadMediaProgressTask(DownloadMediaCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (callback.task.engine.downloadListeners.containsKey(callback.task.message.getMessageId())) {
            List<DownloadMediaListener> list = callback.task.engine.downloadListeners.get(callback.task.message.getMessageId());
            for (DownloadMediaListener listener : list) {
                listener.onProgress(callback.task.message, progress);
            }
        }
    }
}
