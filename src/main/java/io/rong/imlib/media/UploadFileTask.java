/*
 * Uploads a whole file in one SS3 request whose signed headers are set by setHeaders; hasBody
 * returns false, parseResponse yields null, and the content type is the source's MIME type.
 */
package io.rong.imlib.media;

import java.net.HttpURLConnection;

public class UploadFileTask extends MediaUploadTask {

    public UploadFileTask(UploadConfig uploadConfig, UploadCallback callback) {
        super(uploadConfig, callback);
    }

    @Override
    protected boolean hasBody() {
        return false;
    }

    @Override
    public String getType() {
        return "SS3";
    }

    @Override
    public String parseResponse(String response) {
        return null;
    }

    @Override
    protected void setHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("x-amz-content-sha256", contentSha256);
        connection.setRequestProperty("x-amz-date", amzDate);
        // The HTML source type is sent inline; any other type becomes an attachment named by
        // fileName, e.g. attachment;filename=a.pdf with no space after the semicolon.
        connection.setRequestProperty("Content-Disposition", UploadSource.FILE_HTML.getMimeType().equals(getContentType()) ? "inline" : "attachment;" + "filename=" + fileName);
    }

    @Override
    public String getContentType() {
        return source.getMimeType();
    }

    @Override
    public String getPreamble() {
        return "";
    }

    @Override
    public String getBoundary() {
        return "526f6e67436c6f756498";
    }

}
