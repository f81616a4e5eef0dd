/*
 * Uploader for the private-cloud provider. It keeps the default timeouts, POSTs the file to an
 * absolute URL derived from the request, and fetches an auth token before the upload. It returns
 * the uploaded file's URL as the download URL without any lookup.
 */
package io.rong.imlib.http.upload.provider;

import io.rong.imlib.ImClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.http.PrivateUploadTask;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.http.upload.UploadAuth;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;

public class PrivateUploader extends ProviderUploader {

    public PrivateUploader(UploadServer uploadServer, NativeObject client, Message2 message) {
        super(uploadServer, client, message);
    }

    @Override
    protected UploadConfig createConfig() {
        return null;
    }


    @Override
    public void requestDownloadUrl(String url, UrlCallback callback) {
        callback.onUrl(url);
    }

    @Override
    public MediaUploadTask buildRequest() {
        MediaUploadTask task = new PrivateUploadTask(this.config, this);
        task.setContext(ImClient.getContext());
        task.source = this.request.getSource();
        task.method = "POST";
        task.url = toAbsoluteUrl(this.request.getContentType());
        task.uri = this.request.getPath();
        task.tag = String.valueOf(this.request.getPartSize());
        task.fileName = this.request.getName();
        task.taskId = this.taskId;
        return task;
    }

    @Override
    public boolean canUpload(MediaUploadTask task) {
        UploadAuth auth = requestAuth(this.request.getSource().getValue(), this.request.getName(), "", "");
        if (auth != null) {
            task.mimeType = auth.getToken();
            return true;
        }
        return false;
    }

}
