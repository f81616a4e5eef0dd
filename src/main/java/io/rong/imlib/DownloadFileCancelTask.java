/*
 * Delivers a cancellation on the handler thread. It reports onCanceled to the holder's listener
 * once, then clears the holder so that later events for the same download find no listener.
 */
package io.rong.imlib;

class DownloadFileCancelTask implements Runnable {
    final DownloadFileCallback callback;

    DownloadFileCancelTask(DownloadFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DownloadFileListener listener = (DownloadFileListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onCanceled();
            callback.task.holder.callback = null;
        }
    }
}
