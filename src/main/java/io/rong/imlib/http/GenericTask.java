package io.rong.imlib.http;

import io.rong.imlib.media.UploadCallback;
import io.rong.imlib.media.UploadConfig;

/** Form upload to the generic storage: the key is in the URL, the form carries only the token. */
public class GenericTask extends QiniuUploadTask {

    public GenericTask(UploadConfig config, UploadCallback callback) {
        super(config, callback);
    }

    @Override
    protected String[] getFields() {
        return new String[]{"token", mimeType};
    }

    @Override
    public String getType() {
        return "B";
    }
}
