/*
 * Tracks transfer tasks by string tag in a TaskDispatcher; existence checks, cancels and record
 * lists all go through that one store.
 */
package io.rong.imlib.http.task;

import android.content.Context;

import io.rong.imlib.LibContext;

import java.util.List;

public abstract class TransferRecordManager {

    /**
     * Taken once, when the manager is constructed.
     */
    protected Context context = LibContext.getContext();

    protected TaskDispatcher store = new TaskDispatcher();

    /**
     * An integer id maps to its decimal string, so task 42 is looked up as tag "42".
     */
    public boolean existsTaskId(int taskId) {
        return existsTask(String.valueOf(taskId));
    }

    public boolean existsTask(String uniqueId) {
       return store.hasTag(uniqueId);
    }

    public void clearAll() {
        store.cancelAll();
    }

    public boolean deleteTask(String uuid) {
        return store.cancelByTag(uuid);
    }

    public List<SafeClickListener> getTaskRecords(String type) {
        return store.getRequests(type);
    }

    /**
     * Same mapping as existsTaskId: message 7 is checked as tag "7".
     */
    public boolean isCompletedById(int messageId) {
        return isCompleted(String.valueOf(messageId));
    }

    public boolean isCompleted(String uuid) {
        // A task leaves the store when it has run, so a uuid with no task left is completed.
        return !store.hasTag(uuid);
    }
}
