/*
 * Base for uploaders that passes each request, keyed by a string tag, to one HttpClient owned by
 * the instance.
 */
package io.rong.imlib.http.upload;

import io.rong.imlib.http.HttpClient;
import io.rong.imlib.http.MessageData;
import io.rong.imlib.media.UploadConfig;

public abstract class BaseUploader {

    private HttpClient client = new HttpClient();

    public BaseUploader() {
        UploadConfig.Builder blobConfig = new UploadConfig.Builder();
        blobConfig.setConnectTimeout(30);
        blobConfig.setReadTimeout(60);
        blobConfig.build();
    }

    public void requestById(int requestId, MessageData messageData) {
        // The numeric id becomes the tag as text, e.g. 42 gives "42".
        request(String.valueOf(requestId), messageData);
    }

    public void request(String tag, MessageData messageData) {
        getClient().execute(tag, messageData);
    }

    protected HttpClient getClient() {
        return client;
    }
}
