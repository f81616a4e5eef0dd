/*
 * Receives download events from the remote service for one DownloadFileTask and posts most of them
 * to the engine's handler as small Runnable tasks that read the holder's callback there. onError
 * is posted even when the holder is empty. onComplete goes straight to task.listener on the
 * calling thread, without posting.
 */
package io.rong.imlib;

class DownloadFileCallback extends IDownloadMediaFileCallback.DownloadMediaFileCallbackStub {
    final DownloadFileTask task;

    DownloadFileCallback(DownloadFileTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int progress) {
        if (task.holder.callback != null) {
            task.engine.runOnHandler(new DownloadFileProgressTask(this, progress));
        }
    }

    @Override
    public void onError(int errorCode) {
        task.engine.runOnHandler(new DownloadFileErrorTask(this, errorCode));
    }

    @Override
    public void onStart() {
        if (task.holder.callback != null) {
            // onStart posts the success task, which reports onSuccess and then empties the holder.
            task.engine.runOnHandler(new DownloadFileSuccessTask(this));
        }
    }

    @Override
    public void onCancel() {
        if (task.holder.callback != null) {
            task.engine.runOnHandler(new DownloadFileCancelTask(this));
        }
    }

    @Override
    public void onComplete(String localPath) {
        task.listener.onComplete(localPath);
    }
}
