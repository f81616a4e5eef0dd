/*
 * Named getters over the values SignatureInfo holds: each reads one key of the server's answer and
 * returns null when that key was never put.
 */
package io.rong.imlib.http.upload;

/** Upload values as the generic, S3 and private-cloud uploaders read them (see SignatureInfo). */
public class UploadCredential extends SignatureInfo {

    public String getMimeType() {
        return get("token");
    }

    /**
     * Like the other getters here, it returns the stored string as it is, with no conversion or
     * check, and null until putAll has brought this key.
     */
    public String getRegion() {
        return get("region");
    }

    public String getGenericKey() {
        return get("genericKey");
    }

    public String getObjectKey() {
        return get("objectKey");
    }

    public String getSignature() {
        return get("signature");
    }

    public String getPolicy() {
        return get("policy");
    }

    public String getCredential() {
        return get("credential");
    }

    public String getS3Key() {
        return get("s3Key");
    }

    public String getPrivateCloudKey() {
        return get("privateCloudKey");
    }

    public String getSecurityToken() {
        return get("securityToken");
    }

    public String getSecretKey() {
        return get("secretKey");
    }

    public String getAccessKeyId() {
        return get("accessKeyId");
    }
}
