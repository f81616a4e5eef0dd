/*
 * Reports IPC_DISCONNECT with the task's own message to the holder's listener and then clears the
 * holder. It is posted when no remote service is bound, and does nothing if the holder was already
 * emptied.
 */
package io.rong.imlib;

class SendMediaDisconnectTask implements Runnable {
    final SendMediaMessageTask task;

    SendMediaDisconnectTask(SendMediaMessageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SendMediaListener listener = (SendMediaListener) task.holder.callback;
        if (listener != null) {
            listener.onError(task.message, ErrorCode.IPC_DISCONNECT);
            task.holder.callback = null;
        }
    }
}
