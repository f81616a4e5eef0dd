/*
 * Reports IPC_DISCONNECT for the task's message to the listener passed to that task, skipping a
 * null listener. The shared downloadListeners map is not touched.
 */
package io.rong.imlib;

class DownloadMediaDisconnectTask implements Runnable {
    final DownloadMediaTask task;

    DownloadMediaDisconnectTask(DownloadMediaTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadMediaListener listener = task.listener;
        if (listener != null) {
            listener.onError(task.message, ErrorCode.IPC_DISCONNECT);
        }
    }
}
