package io.rong.imlib.http;

import io.rong.imlib.media.UploadCallback;
import io.rong.imlib.media.UploadConfig;

/** Private-cloud (OSS) form upload: the key is in the URL, the form carries the access id and token. */
public class PrivateCloudTask extends QiniuUploadTask {

    public PrivateCloudTask(UploadConfig config, UploadCallback callback) {
        super(config, callback);
    }

    @Override
    protected String[] getFields() {
        return new String[]{"OSSAccessKeyId", accessKeyId, "x-oss-security-token", securityToken};
    }

    @Override
    public String getType() {
        return "A";
    }
}
