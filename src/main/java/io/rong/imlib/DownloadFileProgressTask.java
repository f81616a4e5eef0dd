/*
 * Forwards a progress value to the holder's listener on the handler thread. Unlike the terminal
 * tasks, it leaves the holder set, so later progress, success, error or cancel events still reach
 * the same listener.
 */
package io.rong.imlib;

class DownloadFileProgressTask implements Runnable {
    final DownloadFileCallback callback;
    final int progress;

    DownloadFileProgressTask(DownloadFileCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        DownloadFileListener listener = (DownloadFileListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
