/*
 * Reports IPC_DISCONNECT to the task's own listener field, not to the holder's callback, after the
 * remote call has thrown. A null listener is skipped.
 */
package io.rong.imlib;

class DownloadFileDisconnectTask implements Runnable {
    final DownloadFileTask task;

    DownloadFileDisconnectTask(DownloadFileTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadFileListener listener = task.listener;
        if (listener != null) {
            listener.onError(ErrorCode.IPC_DISCONNECT);
        }
    }
}
