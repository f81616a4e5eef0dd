package io.rong.imlib;

import io.rong.imlib.ipc.IpcCallbackHolder;

/**
 * Result of a service operation that answers with a code: onComplete for success, onError for a
 * failure. The handler in the holder hears the first of them only.
 */
public class ImCallback {

    private final IpcCallbackHolder<BaseSendHandler> holder;

    public ImCallback(IpcCallbackHolder<BaseSendHandler> holder) {
        this.holder = holder;
    }

    public void onError(int code) {
        BaseSendHandler handler = holder.callback;
        if (handler != null) {
            holder.callback = null;
            handler.onError(code);
        }
    }

    public void onComplete(int code) {
        BaseSendHandler handler = holder.callback;
        if (handler != null) {
            holder.callback = null;
            handler.onSuccess();
        }
    }
}
