/*
 * Result callback whose post methods deliver onSuccess or onError by posting them to ImLibClient's
 * callback handler instead of calling them on the current thread.
 */
package io.rong.imlib;

public abstract class RequestCallback<T> {
    public abstract void onError(ErrorCode errorCode);

    public abstract void onSuccess(T t);

    public void postSuccess(final T t) {
        ImLibClient.getInstance().getCallbackHandler().post(new Runnable() {
            @Override
            public void run() {
                RequestCallback.this.onSuccess(t);
            }
        });
    }

    /**
     * The int is converted with ErrorCode.fromCode inside the posted task, so the conversion also
     * runs on the callback handler.
     */
    public void postErrorCode(final int errorCode) {
        ImLibClient.getInstance().getCallbackHandler().post(new Runnable() {
            @Override
            public void run() {
                RequestCallback.this.onError(ErrorCode.fromCode(errorCode));
            }
        });
    }

    public void postError(final ErrorCode errorCode) {
        ImLibClient.getInstance().getCallbackHandler().post(new Runnable() {
            @Override
            public void run() {
                RequestCallback.this.onError(errorCode);
            }
        });
    }
}
