/*
 * Receives download progress, error, completion and cancel callbacks and re-posts each one,
 * wrapped in its own task object, through the owning task's engine handler, so listener work runs
 * there and not on the calling thread.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class DownloadMediaCallback extends IDownloadMediaMessageCallback.DownloadMediaMessageCallbackStub {
    final DownloadMediaTask task;

    DownloadMediaCallback(DownloadMediaTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int progress) {
        task.engine.runOnHandler(new DownloadMediaProgressTask(this, progress));
    }

    @Override
    public void onError(int errorCode) {
        task.engine.runOnHandler(new DownloadMediaErrorTask(this, errorCode));
    }

    @Override
    public void onComplete(Message2 message) {
        // The downloaded content is copied onto the task's message right away, on the calling
        // thread, before the success task is queued.
        task.message.setContent(message.getContent());
        task.engine.runOnHandler(new DownloadMediaSuccessTask(this, message));
    }

    @Override
    public void onCancel() {
        task.engine.runOnHandler(new DownloadMediaCancelTask(this));
    }
}
