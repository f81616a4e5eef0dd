/*
 * Base for an HTTP transfer task that holds a URL, a callback and a cancel flag; start only runs
 * the subclass's execute, and subclasses read the flag while working to stop early.
 */
package io.rong.imlib.http.task;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractTransferTask<T extends MessageData> {

    protected String url;

    protected T callback;

    /**
     * Set by cancel and read by running subclasses; being atomic, a cancel made on another thread
     * is seen by the working thread.
     */
    protected AtomicBoolean cancelled = new AtomicBoolean(false);

    protected int state;

    protected AbstractTransferTask(String url, T callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * A null connection is ignored, so callers can pass one that never opened.
     */
    public static void disconnectQuietly(HttpURLConnection httpUrlConnection) {
        if (httpUrlConnection == null) {
            return;
        }
        httpUrlConnection.disconnect();
    }

    public void cancel() {
        cancelled.set(true);
    }

    public String getUrl() {
        return url;
    }

    public abstract void execute();

    public void start() {
        execute();
    }
}
