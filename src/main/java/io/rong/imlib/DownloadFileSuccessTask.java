/*
 * Reports onSuccess to the holder's listener on the handler thread and then clears the holder. The
 * callback's onStart event posts it. If the holder is already cleared, it does nothing.
 */
package io.rong.imlib;

class DownloadFileSuccessTask implements Runnable {
    final DownloadFileCallback callback;

    DownloadFileSuccessTask(DownloadFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DownloadFileListener listener = (DownloadFileListener) callback.task.holder.callback;
        if (listener != null) {
            listener.onSuccess();
            callback.task.holder.callback = null;
        }
    }
}
