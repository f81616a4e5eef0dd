/*
 * Reports IPC_DISCONNECT with the task's own message through onFailure to the holder's
 * MessageListener, then clears the holder. It is skipped if another path already cleared the
 * holder.
 */
package io.rong.imlib;

class SendMessageDisconnectTask implements Runnable {
    final SendMessageTask task;

    SendMessageDisconnectTask(SendMessageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MessageListener listener = (MessageListener) task.holder.callback;
        if (listener != null) {
            listener.onFailure(task.message, ErrorCode.IPC_DISCONNECT);
            task.holder.callback = null;
        }
    }
}
