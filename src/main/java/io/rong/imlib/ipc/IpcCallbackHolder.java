package io.rong.imlib.ipc;

/**
 * Holds a caller's callback across an IPC call. Whoever delivers the final result reads
 * {@link #callback} and sets it to null, so the caller hears at most one final outcome.
 */
public class IpcCallbackHolder<T> {

    public T callback;

    public IpcCallbackHolder(T callback) {
        this.callback = callback;
    }
}
