/*
 * Carries an operation's outcome as data plus an optional error code. The static factories build a
 * mutable Waiter rather than a Result. A producer fills the Waiter with setData or setError, and
 * await or toResult then copies it into an immutable Result. A Waiter made by waiting holds a
 * thread, and await parks that thread until a setter marks the Waiter done and unparks it.
 */
package rtc.model;

import app.rtc.support.RtcLog;
import java.util.concurrent.locks.LockSupport;

/**
 * 数据返回。
 *
 *
 */
public class Result<T> {

    private final T data;
    private final RTCErrorCode error;

    private Result(T data, RTCErrorCode error) {
        this.data = data;
        this.error = error;
    }

    public static  Result of(Result result) {
        return result;
    }

    public static <V> Waiter<V> empty() {
        return new Waiter<V>(null, null);
    }

    public static Waiter error(RTCErrorCode error) {
        return new Waiter<Object>(null, error);
    }

    public static <V> Waiter<V> success(V data) {
        return new Waiter<V>(data);
    }


    public static <V> Waiter<V> waiting(Thread thread) {
        return new Waiter<V>(thread, null);
    }

    public static Waiter waitingWithError(Thread thread, RTCErrorCode error) {
        return new Waiter<Object>(thread, error);
    }

    /**
     * 获取数据。
     *
     * @return {@link T}
     */
    public T getData() {
        return data;
    }

    /**
     * 获取错误信息。
     *
     * @return {@link RTCErrorCode}
     */
    public RTCErrorCode getError() {
        return error;
    }

    /**
     * 内部是否存在错误信息。
     *
     * @return {@code boolean} {@code true} - 存在错误信息
     */
    public boolean hasError() {
        // Depends only on the error code, so a Result with null data and no error does not count
        // as an error.
        return error != null;
    }

    public static class Waiter<T> {

        public volatile T result;

        public volatile RTCErrorCode error;

        private final Thread workThread;

        private volatile boolean done;


        public Waiter(T result) {
            this.result = result;
            this.workThread = null;
        }

        /**
         * Used by empty, error, waiting and waitingWithError. A null thread, as from empty or
         * error, makes await return at once without blocking.
         */
        private Waiter(Thread workThread, RTCErrorCode error) {
            this.workThread = workThread;
            this.error = error;
        }

        public synchronized Result<T> toResult() {
            RtcLog.logDebug("DataResult", "[getResult] data: " + result + " , errorCode: " + error);
            return new Result<>(result, error);
        }

        public void wake() {
            if (workThread != null) {
                LockSupport.unpark(workThread);
            }
        }

        public synchronized void setError(RTCErrorCode error) {
            this.error = error;
            done = true;
            wake();
        }

        /**
         * Clears any earlier error, so data set after setError wins and hasError on the later
         * Result returns false.
         */
        public synchronized void setData(T result) {
            this.result = result;
            this.error = null;
            done = true;
            wake();
        }

        /**
         * Only workThread is unparked, so this should run on that thread. The loop rechecks done
         * after each park because park can return early or on interrupt. An interrupt is recorded
         * and restored after the wait instead of ending it.
         */
        public Result<T> await() {
            RtcLog.logDebug("DataResult", "[waitForGetResult] workThread: " + workThread);
            if (workThread != null) {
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

            return toResult();
        }
    }
}
