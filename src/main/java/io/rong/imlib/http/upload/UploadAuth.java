package io.rong.imlib.http.upload;

/** Upload values as the Qiniu, STC and private uploaders read them (see SignatureInfo). */
public class UploadAuth extends UploadCredential {

    public String getToken() {
        return get("token");
    }

    public String getBucket() {
        return getBucketName();
    }
}
