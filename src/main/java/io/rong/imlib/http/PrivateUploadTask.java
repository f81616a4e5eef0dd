package io.rong.imlib.http;

import io.rong.imlib.media.UploadCallback;
import io.rong.imlib.media.UploadConfig;

/** Form upload to a private deployment's own file server; the same form as QiniuUploadTask. */
public class PrivateUploadTask extends QiniuUploadTask {

    public PrivateUploadTask(UploadConfig config, UploadCallback callback) {
        super(config, callback);
    }

    @Override
    public String getType() {
        return "P";
    }
}
