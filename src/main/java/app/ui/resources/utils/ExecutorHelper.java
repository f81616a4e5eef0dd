/*
 * Keeps one process-wide single-thread executor behind a singleton. Tasks passed to
 * backgroundExecutor run one at a time, in the order they were submitted, so work queued there
 * never overlaps.
 */
package app.ui.resources.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The kit's background thread for database writes. */
public final class ExecutorHelper {

    private static final ExecutorHelper INSTANCE = new ExecutorHelper();

    private final ExecutorService background = Executors.newSingleThreadExecutor();

    private ExecutorHelper() {
    }

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    public Executor backgroundExecutor() {
        return background;
    }
}
