package io.rong.imlib.http.task;

/** Receives the events of one transfer: progress in percent, the local path when done, or a failure. */
public interface MessageData {

    void onProgress(int progress);

    void onComplete(String path);

    void onError(DownloadTask task, Exception e);
}
