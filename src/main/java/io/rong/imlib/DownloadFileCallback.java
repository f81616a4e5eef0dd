package io.rong.imlib;

/**
 * Binder receiver for file download events. Most events are posted only while holder.callback is
 * set, so events after a terminal one are dropped before they reach the handler.
 */
class DownloadFileCallback extends IDownloadMediaFileCallback.DownloadMediaFileCallbackStub {
    final DownloadFileTask task;

    DownloadFileCallback(DownloadFileTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int progress) {
        if (task.holder.callback != null) {
            DownloadFileProgressTask enqueue = new DownloadFileProgressTask(this, progress);
            task.engine.runOnHandler(enqueue);
        }
    }

    @Override
    public void onError(int errorCode) {
        DownloadFileErrorTask enqueue = new DownloadFileErrorTask(this, errorCode);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onStart() {
        if (task.holder.callback != null) {
            DownloadFileSuccessTask enqueue = new DownloadFileSuccessTask(this);
            task.engine.runOnHandler(enqueue);
        }
    }

    @Override
    public void onCancel() {
        if (task.holder.callback != null) {
            DownloadFileCancelTask enqueue = new DownloadFileCancelTask(this);
            task.engine.runOnHandler(enqueue);
        }
    }

    @Override
    public void onComplete(String localPath) {
        task.listener.onComplete(localPath);
    }
}
