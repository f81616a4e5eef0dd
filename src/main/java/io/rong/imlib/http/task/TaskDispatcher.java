/*
 * Runs transfer tasks on a pool of four worker threads and keeps the added ones grouped by URL so
 * a whole group can be cancelled or disposed at once. addRequest wraps each task in a
 * SafeClickListener, files the wrapper under the task's URL and submits it. removeRequest drops
 * one wrapper and deletes its group once empty. Every method that reads or changes the map is
 * synchronized on the dispatcher.
 */
package io.rong.imlib.http.task;

import io.rong.common.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {

    /**
     * The key is the request URL set in addRequest; adding the same URL twice gives two wrappers
     * in one list.
     */
    private final Map<String, List<SafeClickListener>> tasksByTag = new HashMap<>();
    private final ThreadPoolExecutor executor;

    public TaskDispatcher() {
        // Core and maximum size are both four and the queue is effectively unbounded, so extra
        // tasks wait in the queue and the pool never grows past four threads.
        BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(Integer.MAX_VALUE);
        executor =
                new ThreadPoolExecutor(
                        4,
                        4,
                        60,
                        TimeUnit.SECONDS,
                        sPoolWorkQueue,
                        createThreadFactory());
    }

    private ThreadFactory createThreadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread mThread =
                        new Thread(r, "HttpEngine Dispatcher") {
                        };
                // Workers are non-daemon and all share one thread name.
                mThread.setDaemon(false);
                return mThread;
            }
        };
    }

    /** @return 是否取消成功 */
    public synchronized boolean cancelByTag(String tag) {
        // Returns false without changes when nothing was added under this tag or its list was
        // already removed.
        if (!tasksByTag.containsKey(tag)) {
            DebugLog.log("TaskDispatcher", "cancel error, not found tag" + tag);
            return false;
        }
        List<SafeClickListener> tasks = tasksByTag.get(tag);
        for (SafeClickListener task : tasks) {
            task.cancel();
        }
        tasks.clear();
        // Once the tag is gone, later removeRequest calls from these wrappers find no tag and
        // return early.
        tasksByTag.remove(tag);
        return true;
    }

    /** 取消所有的任务 */
    public synchronized void cancelAll() {
        Iterator<Entry<String, List<SafeClickListener>>> it = tasksByTag.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, List<SafeClickListener>> entry = it.next();
            List<SafeClickListener> tasks = entry.getValue();
            for (SafeClickListener task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
        tasksByTag.clear();
    }

    /** 添加任务 */
    public synchronized void addRequest(AbstractTransferTask request) {
        // The URL is the grouping key, so cancelByTag, hasTag and getRequests expect a URL.
        String tag = request.getUrl();
        SafeClickListener safeHandler = new SafeClickListener(this, request);
        if (tasksByTag.containsKey(tag)) {
            DebugLog.log("TaskDispatcher", "add request,tag" + request.url);
            tasksByTag.get(tag).add(safeHandler);
        } else {
            List<SafeClickListener> tasks = new ArrayList<>(4);
            DebugLog.log("TaskDispatcher", "add request,tag" + request.url);
            tasks.add(safeHandler);
            tasksByTag.put(tag, tasks);
        }
        // The wrapper is submitted before setFuture runs, so it can start executing before its
        // future is stored.
        Future<?> future = executor.submit(safeHandler);
        safeHandler.setFuture(future);
    }

    /** 用于检测是否有任务 */
    public synchronized boolean hasTag(String tag) {
        return tasksByTag.containsKey(tag);
    }

    public synchronized void removeRequest(SafeClickListener safeHandler) {
        String tag = safeHandler.getTag();
        if (!tasksByTag.containsKey(tag)) {
            return;
        }
        List<SafeClickListener> tasks = tasksByTag.get(tag);
        DebugLog.log("TaskDispatcher", "remove request,tag" + tag);
        tasks.remove(safeHandler);
        // Removing an emptied list makes hasTag return false once the last request under a URL is
        // removed.
        if (tasks.isEmpty()) {
            tasksByTag.remove(tag);
        }
    }

    /** 获取 tag 对应的任务列表 */
    public synchronized List<SafeClickListener> getRequests(String tag) {
        List<SafeClickListener> tasks = tasksByTag.get(tag);
        // A copy lets callers iterate outside the lock; an unknown tag gives null, not an empty
        // list.
        return tasks == null ? null : new ArrayList<>(tasks);
    }

    /** 按 tag 取消任务，对每个任务调用 dispose()，返回是否找到该 tag */
    public synchronized boolean cancelByTagDisposing(String tag) {
        if (!tasksByTag.containsKey(tag)) {
            DebugLog.log("TaskDispatcher", "cancel error, not found tag" + tag);
            return false;
        }
        List<SafeClickListener> tasks = tasksByTag.get(tag);
        for (SafeClickListener task : tasks) {
            // Same flow as cancelByTag, except each wrapper gets dispose() instead of cancel().
            task.dispose();
        }
        tasks.clear();
        tasksByTag.remove(tag);
        return true;
    }

}
