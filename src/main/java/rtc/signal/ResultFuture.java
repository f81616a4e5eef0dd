package rtc.signal;

import app.listener.TaskListener;

import io.rong.imlib.RequestCallback;
import io.rong.imlib.ErrorCode;

import java.util.concurrent.locks.LockSupport;

import rtc.model.RTCErrorCode;
import rtc.model.Result;

/**
 * Bridges the IM callback to a TaskListener. When blocking, await() parks the constructing thread
 * until either callback unparks it.
 */
public class ResultFuture<T> extends RequestCallback<T> {

    private Result.Waiter result = Result.empty();
    private TaskListener callback;
    private boolean blocking = true;
    private Thread waiter;

    public ResultFuture(TaskListener callback, boolean blocking) {
        this.callback = callback;
        this.blocking = blocking;
        if (blocking) {
            // Only this thread is ever unparked, so await() must be called from the constructing
            // thread.
            waiter = Thread.currentThread();
        }
    }

    @Override
    public void onError(ErrorCode errorCode) {
        RTCErrorCode error = RTCErrorCode.fromCode(errorCode.getCode());
        result.setError(error);
        if (callback != null) {
            callback.deliver(error);
        }
        if (blocking) {
            LockSupport.unpark(waiter);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (callback != null) {
            callback.execute();
        }
        // Success leaves result unchanged, so await() returns the initial Result.empty() state.
        if (blocking) {
            LockSupport.unpark(waiter);
        }
    }

    public Result await() {
        if (blocking) {
            // If unpark already ran, its permit makes park return at once.
            LockSupport.park();
        }
        return result.toResult();
    }
}
