/*
 * Extends UploadCallback with the multipart steps: the part count, each finished part and the
 * upload id.
 */
package io.rong.imlib.media;

import io.rong.imlib.http.upload.ServerConfig;

/**
 * 分片上传回调接口
 */
public interface MultipartCallback extends UploadCallback {

    void onInit(int partCount);

    void onPartUploaded(ServerConfig result);

    void onUploadId(String uploadId);
}
