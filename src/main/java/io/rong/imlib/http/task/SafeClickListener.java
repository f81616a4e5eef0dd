package io.rong.imlib.http.task;

import java.util.concurrent.Future;

/**
 * Runs one transfer task on the dispatcher's executor and takes it off the dispatcher's list when it
 * ends; an exception of the task ends only that task.
 */
public class SafeClickListener implements Runnable {

    private final TaskDispatcher dispatcher;
    private final AbstractTransferTask task;
    private volatile Future<?> future;

    public SafeClickListener(TaskDispatcher dispatcher, AbstractTransferTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.start();
        } catch (RuntimeException e) {
            io.rong.common.LogUtils.error("TaskDispatcher", "task " + task.getUrl() + " failed: " + e);
        } finally {
            dispatcher.removeRequest(this);
        }
    }

    public String getTag() {
        return task.getUrl();
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /** Stops the transfer at its next check; a task not yet started does not start. */
    public void cancel() {
        task.cancel();
        Future<?> f = future;
        if (f != null) {
            f.cancel(false);
        }
    }

    /** Like cancel, and also interrupts the thread running the transfer. */
    public void dispose() {
        task.cancel();
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }
}
