package io.rong.imlib;

/** Events of one file download. */
public interface DownloadFileListener {
    void onProgress(int progress);

    void onSuccess();

    void onComplete(String localPath);

    void onError(ErrorCode errorCode);

    void onCanceled();
}
