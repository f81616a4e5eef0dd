package io.rong.imlib.http;

import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.media.UploadCallback;
import io.rong.imlib.media.UploadConfig;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Uploads a file as a multipart form POST: the credential fields first, then the file. The
 * storage answers with JSON whose "url" is where the file is served.
 */
public class QiniuUploadTask extends MediaUploadTask {

    public QiniuUploadTask(UploadConfig config, UploadCallback callback) {
        super(config, callback);
    }

    /** Form fields before the file, as name/value pairs; a null value leaves its field out. */
    protected String[] getFields() {
        return new String[]{"token", mimeType, "key", fileName};
    }

    @Override
    protected boolean hasBody() {
        return true;
    }

    @Override
    protected void setHeaders(HttpURLConnection connection) {
    }

    @Override
    public String getType() {
        return "Q";
    }

    @Override
    public String getBoundary() {
        return "526f6e67436c6f756498";
    }

    @Override
    public String getContentType() {
        return "multipart/form-data; boundary=" + getBoundary();
    }

    @Override
    public String getPreamble() {
        StringBuilder sb = new StringBuilder();
        String[] fields = getFields();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                sb.append("--").append(getBoundary()).append("\r\nContent-Disposition: form-data; name=\"")
                        .append(fields[i]).append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
            }
        }
        return sb.append("--").append(getBoundary()).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(fileName).append("\"\r\nContent-Type: ").append(source.getMimeType()).append("\r\n\r\n").toString();
    }

    @Override
    public String parseResponse(String response) {
        try {
            return new JSONObject(response).optString("url", null);
        } catch (Exception e) {
            return null;
        }
    }
}
