package io.rong.imlib.http;

import io.rong.imlib.media.UploadCallback;
import io.rong.imlib.media.UploadConfig;

/** S3 form upload: the key is in the URL, the form carries the policy and its signature. */
public class S3Task extends QiniuUploadTask {

    public S3Task(UploadConfig config, UploadCallback callback) {
        super(config, callback);
    }

    @Override
    protected String[] getFields() {
        return new String[]{"policy", policy, "x-amz-credential", credential, "x-amz-signature", signature};
    }

    @Override
    public String getType() {
        return "AS3";
    }
}
