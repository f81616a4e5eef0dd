package io.rong.imlib.http.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed request values the IM server hands out for one upload key. The multipart uploaders
 * read them under this name, the generic, S3 and private-cloud uploaders as UploadCredential, the
 * others as UploadAuth: one answer under three names, kept as named values.
 */
public class SignatureInfo {

    private final Map<String, String> values = new HashMap<>();

    public void putAll(Map<String, String> answer) {
        values.putAll(answer);
    }

    protected String get(String name) {
        return values.get(name);
    }

    public String getAuthorization() {
        return get("authorization");
    }

    public String getContentSha256() {
        return get("contentSha256");
    }

    public String getAmzDate() {
        return get("amzDate");
    }

    public String getBucketName() {
        return get("bucket");
    }
}
