/*
 * Keeps one process-wide cached thread pool behind a singleton: idle threads are reused and new
 * ones start on demand, so submitted tasks can run at the same time.
 */
package app.ui.resources.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The kit's shared worker pool. */
public final class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
