package io.rong.imlib.http.upload.provider;

import io.rong.imlib.NativeObject;
import io.rong.imlib.http.upload.UploadCredential;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.media.UploadRequest;
import io.rong.imlib.model.Message2;

/**
 * The base the generic, S3 and private-cloud uploaders are written against: ProviderUploader's
 * steps under the names they use (config as server, the request as media, the auth as
 * UploadCredential).
 */
public abstract class CredentialUploader extends ProviderUploader {

    /** Receives the download URL. */
    public interface Callback {
        void onSuccess(String url);
    }

    protected UploadConfig server;
    protected UploadRequest media;

    protected CredentialUploader(UploadServer host, NativeObject nativeObject, Message2 message) {
        super(host, nativeObject, message);
        server = config;
    }

    protected abstract UploadConfig getUploadConfig();

    public abstract MediaUploadTask createTask();

    public abstract boolean applyCredential(MediaUploadTask task);

    public abstract void fetchDownloadUrl(String url, Callback callback);

    @Override
    protected UploadConfig createConfig() {
        return getUploadConfig();
    }

    @Override
    public MediaUploadTask buildRequest() {
        media = request;
        return createTask();
    }

    @Override
    public boolean canUpload(MediaUploadTask task) {
        return applyCredential(task);
    }

    @Override
    public void requestDownloadUrl(String url, final UrlCallback callback) {
        fetchDownloadUrl(url, new Callback() {
            @Override
            public void onSuccess(String downloadUrl) {
                callback.onUrl(downloadUrl);
            }
        });
    }

    protected UploadCredential getUploadCredential(int source, String key, String method, String headers) {
        return requestAuth(source, key, method, headers);
    }

    /** The upload server's URL with the object's name as its path. */
    protected String buildUrl(String name) {
        return toAbsoluteUrl(request.getContentType()) + "/" + name;
    }
}
