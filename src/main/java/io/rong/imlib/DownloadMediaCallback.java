package io.rong.imlib;

import io.rong.imlib.model.Message2;

/**
 * Binder receiver for download events. Each event is posted to the engine handler as a task.
 */
class DownloadMediaCallback extends IDownloadMediaMessageCallback.DownloadMediaMessageCallbackStub {
    final DownloadMediaTask task;

    DownloadMediaCallback(DownloadMediaTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int progress) {
        DownloadMediaProgressTask enqueue = new DownloadMediaProgressTask(this, progress);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onError(int errorCode) {
        DownloadMediaErrorTask enqueue = new DownloadMediaErrorTask(this, errorCode);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onComplete(Message2 message) {
        // Copies the downloaded content into the caller's original message before posting. Tasks
        // that read task.message rather than the delivered message then see it too.
        task.message.setContent(message.getContent());
        DownloadMediaSuccessTask enqueue = new DownloadMediaSuccessTask(this, message);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onCancel() {
        DownloadMediaCancelTask enqueue = new DownloadMediaCancelTask(this);
        task.engine.runOnHandler(enqueue);
    }
}
