/*
 * Receives an upload task's outcome: permission to start, progress percentages, the result string,
 * errors and token updates.
 */
package io.rong.imlib.media;

/**
 * 上传回调接口
 */
public interface UploadCallback {

    boolean canUpload(MediaUploadTask task);

    void onError(MediaUploadTask task, int errorCode);

    void onProgress(int percent);

    void onSuccess(String url);

    void onUpdate(String token);
}
