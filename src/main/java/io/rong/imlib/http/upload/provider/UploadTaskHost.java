/*
 * Hooks an upload task host supplies: building its task and resolving download URLs.
 */
package io.rong.imlib.http.upload.provider;

import io.rong.imlib.media.MediaUploadTask;

public interface UploadTaskHost {
    void requestDownloadUrl(String url, ProviderUploader.UrlCallback callback);

    MediaUploadTask buildRequest();
}
