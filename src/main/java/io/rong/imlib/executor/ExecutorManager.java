/*
 * Holds one process-wide cached thread pool, created when the class loads, which starts threads on
 * demand and reuses idle ones.
 */
package io.rong.imlib.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The library's shared background executor. */
public class ExecutorManager {

    private static final ExecutorManager INSTANCE = new ExecutorManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
