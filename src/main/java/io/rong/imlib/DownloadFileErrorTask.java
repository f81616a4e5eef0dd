/*
 * Converts the raw code with ErrorCode.fromCode and hands it to the holder's listener on the
 * handler thread.
 */
package io.rong.imlib;

class DownloadFileErrorTask implements Runnable {
    final DownloadFileCallback callback;
    final int code;

    DownloadFileErrorTask(DownloadFileCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        DownloadFileListener listener = (DownloadFileListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onError(ErrorCode.fromCode(code));
            // Clearing the holder makes this the last event the listener gets. If the holder was
            // already empty, the task does nothing.
            callback.task.holder.callback = null;
        }
    }
}
