package io.rong.imlib.http;

import io.rong.imlib.media.MediaUploadTask;

/** Hands one upload request to a client: dispatch(client, task).start() runs it there. */
public class RequestDispatcher {

    private final HttpClient client;
    private final MediaUploadTask task;

    private RequestDispatcher(HttpClient client, MediaUploadTask task) {
        this.client = client;
        this.task = task;
    }

    public static RequestDispatcher dispatch(HttpClient client, MediaUploadTask task) {
        return new RequestDispatcher(client, task);
    }

    public void start() {
        client.enqueue(task);
    }
}
