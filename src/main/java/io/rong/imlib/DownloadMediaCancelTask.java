/*
 * Tells every listener registered under the message's id in the engine's downloadListeners map
 * that the download was canceled. It then empties that list and removes the map entry, so a later
 * event for the same message finds no listeners.
 */
package io.rong.imlib;

import java.util.List;

class DownloadMediaCancelTask implements Runnable {
    final DownloadMediaCallback callback;

    DownloadMediaCancelTask(DownloadMediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void run() {
        List<DownloadMediaListener> list = null;

        if (callback.task.engine.downloadListeners.containsKey(callback.task.message.getMessageId())) {
            list = callback.task.engine.downloadListeners.get(callback.task.message.getMessageId());
            for (DownloadMediaListener listener : list) {
                listener.onCanceled(callback.task.message);
            }
        }
        // list stays null when no entry existed, so clearing and removal run only after a
        // notification pass.
        if (list != null) {
            list.clear();
            callback.task.engine.downloadListeners.remove(Integer.valueOf(callback.task.message.getMessageId()));
        }
    }
}
