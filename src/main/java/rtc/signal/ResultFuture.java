/*
 * Adapts a RequestCallback into a blocking wait, a forward to a TaskListener, or both. In blocking
 * mode the constructing thread is recorded and later parked in await until onError or onSuccess
 * sets done and unparks it.
 */
package rtc.signal;

import app.listener.TaskListener;

import io.rong.imlib.RequestCallback;
import io.rong.imlib.ErrorCode;

import java.util.concurrent.locks.LockSupport;

import rtc.model.RTCErrorCode;
import rtc.model.Result;

public class ResultFuture<T> extends RequestCallback<T> {

    private Result.Waiter result = Result.empty();
    private TaskListener callback;
    private boolean blocking = true;
    private Thread waiter;
    private volatile boolean done;

    public ResultFuture(TaskListener callback, boolean blocking) {
        this.callback = callback;
        this.blocking = blocking;
        if (blocking) {
            waiter = Thread.currentThread();
        }
    }

    @Override
    public void onError(ErrorCode errorCode) {
        RTCErrorCode error = RTCErrorCode.fromCode(errorCode.getCode());
        // The error is stored before the volatile done write, so the woken thread reads it.
        result.setError(error);
        if (callback != null) {
            callback.deliver(error);
        }
        if (blocking) {
            done = true;
            LockSupport.unpark(waiter);
        }
    }

    @Override
    public void onSuccess(T t) {
        // Success stores nothing in result, so await then returns what the initial empty waiter
        // yields.
        if (callback != null) {
            callback.execute();
        }
        if (blocking) {
            done = true;
            LockSupport.unpark(waiter);
        }
    }

    /**
     * Must run on the thread that built the future, since only that thread is unparked; in
     * non-blocking mode it returns the current result at once.
     */
    public Result await() {
        if (blocking) {
            // Park until a callback has run; park may return early, so the flag is rechecked. An
            // interrupt is remembered and restored afterwards, so it cannot make the loop spin.
            boolean interrupted = false;
            while (!done) {
                LockSupport.park();
                if (Thread.interrupted()) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return result.toResult();
    }
}
