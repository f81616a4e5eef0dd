package io.rong.imlib.http;

import io.rong.imlib.ErrorCode;
import io.rong.imlib.media.MediaUploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM's HTTP client for media uploads: runs each upload request on its own pool and keeps the
 * running ones under their tag (the message id), so that all requests of one message can be
 * aborted together.
 */
public class HttpClient {

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, List<MediaUploadTask>> running = new HashMap<>();

    void enqueue(final MediaUploadTask task) {
        synchronized (this) {
            List<MediaUploadTask> tasks = running.get(task.tag);
            if (tasks == null) {
                tasks = new ArrayList<>();
                running.put(task.tag, tasks);
            }
            tasks.add(task);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.upload();
                } finally {
                    remove(task);
                }
            }
        });
    }

    private synchronized void remove(MediaUploadTask task) {
        List<MediaUploadTask> tasks = running.get(task.tag);
        if (tasks != null && tasks.remove(task) && tasks.isEmpty()) {
            running.remove(task.tag);
        }
    }

    /**
     * Aborts the requests running under tag: each stops at its next check without a callback. The
     * callback, when given, hears success, or PARAMETER_ERROR when nothing ran under the tag.
     */
    public void execute(String tag, MessageData callback) {
        List<MediaUploadTask> tasks;
        synchronized (this) {
            tasks = running.remove(tag);
        }
        if (tasks != null) {
            for (MediaUploadTask task : tasks) {
                task.canceled = true;
            }
        }
        if (callback != null) {
            if (tasks != null) {
                callback.onSuccess(tag);
            } else {
                callback.onError(ErrorCode.PARAMETER_ERROR.getCode());
            }
        }
    }
}
